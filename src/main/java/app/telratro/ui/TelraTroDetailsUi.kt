/*
 * Adds one lazy-list item that renders a premise's details: a price block, a rooms/area or
 * house-type line, an optional floor row with a select-floor link, a divider, and a horizontal row
 * of feature tags. The entry extension picks the price view. A replaced-price text wins whenever a
 * replaced string exists or the replaced flag is set. Otherwise a numeric price is shown, with a
 * struck-through old price and discount when the price has dropped. The private composables each
 * draw one of these parts, and NortaViaUi, which is public, builds its summary line through
 * getNortaViaText.
 */
package app.telratro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.button.ButtonIconPadding
import app.button.LinkButton
import app.button.ButtonSize
import app.filter.CategoryFilter
import app.network3.FormatUtils
import app.premise5.R
import app.ui.price.ReplacedPriceText
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.HorizontalSpacer

/**
 * The divider value is used as both the top and bottom spacing of the item. If there is no
 * replaced price, the flag is false and currentPrice is null, no price is drawn, but the 8.dp
 * spacer still follows.
 */
fun LazyListScope.itemTelraTroDetailsUi(
    divider: Dp,
    category: CategoryFilter?,
    article: String,
    originalPrice: Long?,
    currentPrice: Long?,
    replacedPrice: String?,
    isPriceReplaced: Boolean,
    houseType: String?,
    rooms: Int?,
    area: Float?,
    features: List<String>,
    floor: Int?,
    onSelectFloorClicked: () -> Unit
) {
    item {
        HeightSpacer(divider)
        // The replaced branch takes precedence over currentPrice. For example, replacedPrice =
        // null with isPriceReplaced = true still lands here and passes null on to
        // ReplacedPriceText.
        if (replacedPrice != null || isPriceReplaced) {
            ReplacedPriceText(
                replacedPrice = replacedPrice,
                hasDiscount = isPriceReplaced,
                modifier = Modifier.padding(horizontal = 20.dp),
                style = AppTheme.typography.price
            )
        } else if (currentPrice != null) {
            PremisePrices(oldPrice = originalPrice, price = currentPrice)
        }
        // For category FLAT only rooms are passed and houseType is dropped. For any other
        // category, including a null one, rooms are dropped and houseType is kept. Area is passed
        // in both cases.
        HeightSpacer(8.dp)
        // Number of rooms and area or house type
        NortaViaUi(
            rooms = if (category == CategoryFilter.FLAT) rooms else null,
            area = area,
            houseType = if (category != CategoryFilter.FLAT) houseType else null
        )
        if (floor != null) {
            HeightSpacer(height = 4.dp)
            // The article is passed so that PremiseFloor can hide the select-floor link when it is
            // empty.
            PremiseFloor(floor = floor, article = article, onSelectFloorClicked = onSelectFloorClicked)
        }
        Divider(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .padding(horizontal = 20.dp),
            color = AppTheme.colors.divider
        )
        // With an empty features list the LazyRow draws no tags, but the divider above it is still
        // shown.
        PremiseFeatures(features = features)
        HeightSpacer(height = divider)
    }
}

@Composable
private fun Discount(discount: String) {
    // The discount label is followed by a space and then the already formatted discount amount.
    Text(
        text = "${stringResource(R.string.premise_discount)} $discount",
        color = AppTheme.colors.discount,
        style = AppTheme.typography.caption
    )
}

@Composable
private fun DiscountRow(oldPrice: String, discount: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OldPrice(price = oldPrice)
        Discount(discount = discount)
    }
}

@Composable
private fun OldPrice(price: String) {
    Text(
        text = price,
        color = AppTheme.colors.textSecondary,
        textDecoration = TextDecoration.LineThrough,
        style = AppTheme.typography.caption
    )
}

@Composable
private fun PremiseFeatures(features: List<String>) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        items(features) { feature ->
            Tag(
                text = feature,
                tagStyle = ChipIconStyle.NoIcon,
                color = AppTheme.colors.tagBackground,
                textColor = AppTheme.colors.tagText,
                cornerRadius = 4.dp,
                textStyle = AppTheme.typography.caption
            )
        }
    }
}

@Composable
private fun PremiseFloor(floor: Int, article: String, onSelectFloorClicked: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.premise_floor, floor),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
        // The floor text is always shown, while the link and its spacer appear only for a
        // non-empty article.
        if (article.isNotEmpty()) {
            HorizontalSpacer()
            LinkButton(text = stringResource(R.string.premise_select_floor), icon = R.drawable.ic_select_floor, iconPosition = ButtonIconPadding.Start, size = ButtonSize.SMALL, doOnClick = onSelectFloorClicked)
        }
    }
}

@Composable
fun NortaViaUi(rooms: Int?, area: Float?, houseType: String? = null) {
    // The bullet separator with surrounding spaces is handed to getNortaViaText, which joins the
    // house type, rooms and area into one line.
    val separator = " \u2022 "
    val info = getNortaViaText(houseType, rooms, area, separator)
    Text(
        text = info,
        modifier = Modifier.padding(horizontal = 20.dp),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body
    )
}

@Composable
private fun PremisePrices(oldPrice: Long?, price: Long) {
    // A null oldPrice yields a zero discount. For example, oldPrice 5_000_000 and price 4_500_000
    // give a discount of 500_000. When oldPrice is equal to or below price, the result is zero or
    // negative.
    val discount = if (oldPrice != null) oldPrice - price else 0L
    Column(
        modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth()
    ) {
        // The discount row appears only for a positive drop; otherwise only the current price is
        // drawn. The repeated null check lets the compiler smart-cast oldPrice to Long for
        // formatting.
        if (discount > 0 && oldPrice != null) {
            // price and discount can't be null
            DiscountRow(oldPrice = FormatUtils.formatAmountRubles(oldPrice), discount = FormatUtils.formatAmountRubles(discount))
        }
        Price(price = FormatUtils.formatAmountRubles(price), style = AppTheme.typography.price)
    }
}

@Composable
private fun Price(price: String, style: TextStyle) {
    Text(
        text = price,
        color = AppTheme.colors.textPrimary,
        style = style
    )
}
