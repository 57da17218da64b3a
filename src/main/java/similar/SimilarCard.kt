/*
 * Renders one similar-premise card: a full-width preview image, a price block, rooms and area, a
 * divider, a project/building line, an optional address and feature tags, stacked in one clickable
 * Column. similarCard is the only public entry. It chooses between ReplacedPriceText and the
 * private similarPrice from sold and replacedPrice, and hands the other fields to small private
 * composables. Each FlowRow helper is split into a wrapper that sets padding and spacing and a
 * FlowRowScope extension that emits the children, so those children can only be called inside a
 * FlowRow. The file-wide opt-in to ExperimentalLayoutApi is what permits FlowRow here.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package similar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import uikit.composition.HeightSpacer
import uikit.composition.PointSeparator
import composition.spacerShimmer
import app.network3.FormatUtils
import app.network3.shrinkDebt
import app.premise5.CharacteristicLabels
import premise.model.SimilarPremise
import app.telratro.ui.NortaViaUi
import app.ui.price.ReplacedPriceText
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import kotlin.math.abs
import ui.theme2.AppTheme

/**
 * Puts project and building on one wrapping row, 4dp apart, so a long project name pushes the
 * building onto the next line instead of clipping it; with both null the row is empty.
 */
@Composable
private fun premiseBuilding(style: TextStyle, project: String?, building: String?) {
    FlowRow(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        premiseBuildingContent(project, style, building)
    }
}

@Composable
private fun FlowRowScope.premiseBuildingContent(project: String?, style: TextStyle, building: String?) {
    // Each part is optional on its own, so a null project leaves just the building text with no
    // separator.
    if (project != null)
        Text(
            text = project,
            color = AppTheme.colors.textPrimary,
            style = style
        )
    // The separator is drawn only when both project and building are present.
    if (project != null && building != null)
        PointSeparator(style = style)
    if (building !== null)
        Text(
            text = building,
            color = AppTheme.colors.textPrimary,
            style = style
        )
}

/**
 * Wraps tags over as many lines as needed. The 18dp bottom padding is the card's last spacing and
 * is kept even when the list is empty.
 */
@Composable
private fun featureTags(features: List<String>) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        featureTagsContent(features = features)
    }
}

@Composable
private fun FlowRowScope.featureTagsContent(features: List<String>) {
    // One icon-less Tag per string, in list order; duplicate strings are shown twice.
    features.forEach {
        Tag(
            text = it,
            tagStyle = ChipIconStyle.NoIcon,
            textColor = AppTheme.colors.tagText,
            color = AppTheme.colors.tagBackground,
            paddings = PaddingValues(horizontal = 4.dp, vertical = 4.dp),
            textStyle = AppTheme.typography.body,
            modifier = Modifier.padding(vertical = 2.dp)
        )
    }
}

/**
 * Builds the card from a SimilarPremise and reports a tap by passing that same premise back to
 * onCardClicked.
 */
@Composable
fun similarCard(premise: SimilarPremise, onCardClicked: (SimilarPremise) -> Unit) {
    // Held in a local so the null check below can smart-cast it to String for Text.
    val address = premise.address
    // Modifier order matters: the 20dp padding comes first, so that outer margin is not clickable,
    // and the ripple, shadow and surface background cover only the area inside it. remember keeps
    // one interaction source across recompositions.
    Column(
        modifier = Modifier
            .padding(20.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onCardClicked(premise) }
            )
            .shadow(elevation = 12.dp, spotColor = AppTheme.colors.textSecondary.copy(alpha = 0.05f))
            .fillMaxWidth()
            .background(AppTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Attaches an SVG decoder so vector previews can be drawn, and shows a shimmer in the slot
        // while loading. height(260) fixes the height before fillMaxSize, so the box is full width
        // and 260dp tall, and ContentScale.Fit centers the whole picture inside it without
        // cropping.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(premise.preview)
                .decoderFactory(SvgDecoder.Factory())
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(260.dp)
                .fillMaxSize(),
            loading = {
                spacerShimmer(
                    modifier = Modifier.fillMaxSize(),
                    width = null,
                    height = null
                )
            },
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
        // A sold premise, or one with a replacement price, goes to ReplacedPriceText, which gets
        // the sold flag as hasDiscount; only when neither applies is the base/final price block
        // drawn.
        if (premise.sold || premise.replacedPrice !== null) {
            ReplacedPriceText(
                replacedPrice = premise.replacedPrice,
                hasDiscount = premise.sold,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        } else {
            similarPrice(premise.finalPrice, premise.basePrice)
        }
        NortaViaUi(
            rooms = premise.rooms,
            area = premise.area
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            color = AppTheme.colors.divider,
            thickness = 1.dp,
        )
        // Project and building use the smaller caption style, while the address below uses body in
        // the secondary color.
        premiseBuilding(AppTheme.typography.caption, premise.project, premise.building)
        if (address != null)
            Text(
                text = address,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body
            )
        // filterIsInstance keeps only the String elements of tags, dropping nulls and any other
        // types before they reach Tag.
        featureTags(premise.tags.filterIsInstance<String>())
    }
}

/**
 * Shows an optional line with the struck-through base price and the discount, then the current
 * price in the title style. For finalPrice 9000000 and basePrice 10000000, the top line shows
 * 10000000 crossed out with a discount of 1000000, and the large line shows 9000000. When
 * finalPrice is null or not below basePrice, only the large line is drawn.
 */
@Composable
private fun similarPrice(finalPrice: Long?, basePrice: Long) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A lower final price shows the struck-through base price and the discount above it
        if (finalPrice !== null && finalPrice < basePrice) {
            // Inside this branch finalPrice is below basePrice, so the difference is negative, and
            // abs turns it into the positive discount amount.
            val discountValue = FormatUtils.formatAmountRubles(abs(finalPrice - basePrice))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = FormatUtils.formatAmountRubles(basePrice),
                    color = AppTheme.colors.textTertiary,
                    textDecoration = TextDecoration.LineThrough,
                    style = AppTheme.typography.body
                )
                // The localized discount label and the formatted amount are joined by a single
                // space.
                Text(
                    text = stringResource(CharacteristicLabels.discount) + ' ' + discountValue,
                    color = AppTheme.colors.accent,
                    style = AppTheme.typography.body
                )
            }
        }
        // The 6dp gap is drawn whether or not the discount row exists.
        HeightSpacer(height = 6.dp)
        // Falls back to basePrice when finalPrice is null; a finalPrice above basePrice is shown
        // as it is, with no discount line.
        Text(
            text = FormatUtils.formatAmountRubles(finalPrice ?: basePrice),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title.shrinkDebt()
        )
    }
}
