/*
 * Renders a premise card's price block in two layouts. The full layout shows a row with a
 * struck-through old price and a discount, above a large adaptive headline price. The concise
 * layout shows only the old price, above a smaller subtitle price. Both format amounts with
 * FormatUtils.formatAmountRubles and hand the strings to private text composables, so the public
 * functions decide what appears and the private ones decide how it looks. Missing values are
 * logged and that part is left out instead of failing.
 */
package premise.listitem.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import logging.Logger
import premise.R
import ui.theme2.AppTheme
import app.network3.FormatUtils
import util.adaptiveTextStyle

@Composable
fun PremisePricesFull(
    contentPaddings: PaddingValues,
    oldPriceAmount: Long?,
    discountAmount: Long?,
    priceAmount: Long?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPaddings),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row needs both an old price and a positive discount, so discountAmount 0 or below
        // hides the whole row and only the price remains.
        if (oldPriceAmount != null && discountAmount != null && discountAmount > 0) {
            DiscountRow(
                oldPrice = FormatUtils.formatAmountRubles(oldPriceAmount),
                discount = FormatUtils.formatAmountRubles(discountAmount),
            )
        }
        // also returns the non-null price itself, so the run branch is reached only when
        // priceAmount is null.
        priceAmount?.also { price ->
            Price(
                price = FormatUtils.formatAmountRubles(price),
                textStyle = adaptiveTextStyle(AppTheme.typography.headline)
            )
        } ?: run {
            Logger.error("Card has no price")
        }
    }
}

@Composable
fun PremisePricesConcise(
    contentPaddings: PaddingValues = PaddingValues(),
    oldPriceAmount: Long? = null,
    priceAmount: Long?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPaddings),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The old price is shown only when it is higher than the current price
        if (oldPriceAmount != null && priceAmount != null && oldPriceAmount > priceAmount) {
            OldPrice(
                oldPrice = FormatUtils.formatAmountRubles(oldPriceAmount)
            )
        } else {
            // This warning also fires when both prices exist but the old one is not higher, for
            // example 500 and 500.
            Logger.warn("Card has no old price text")
        }
        // This uses the fixed subtitle style, unlike the adaptive headline in the full layout.
        priceAmount?.also { price ->
            Price(
                price = FormatUtils.formatAmountRubles(price),
                textStyle = AppTheme.typography.subtitle
            )
        } ?: run {
            Logger.error("Card has no price")
        }
    }
}

@Composable
private fun DiscountRow(
    oldPrice: String,
    discount: String?
) {
    // SpaceBetween pushes the discount to the far end, opposite the old price.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        OldPrice(oldPrice)
        // A null discount leaves the old price alone at the start of the row.
        if (discount != null) {
            Discount(discount)
        }
    }
}

@Composable
private fun OldPrice(oldPrice: String) {
    // The muted colour and line-through mark the amount as superseded in both layouts.
    Text(
        text = oldPrice,
        color = AppTheme.colors.textMuted,
        textDecoration = TextDecoration.LineThrough,
        style = AppTheme.typography.caption
    )
}

@Composable
private fun Discount(discount: String) {
    // The resource label and the formatted amount are joined with a single space.
    val discountText = stringResource(R.string.discount)
    Text(
        text = "$discountText $discount",
        color = AppTheme.colors.accent,
        style = AppTheme.typography.caption
    )
}

@Composable
private fun Price(price: String, textStyle: TextStyle) {
    Text(
        text = price,
        color = AppTheme.colors.textPrimary,
        style = textStyle
    )
}
