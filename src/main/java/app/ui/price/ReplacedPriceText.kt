package app.ui.price

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.uikit.FilterStrings
import ui.theme2.AppTheme

/**
 * Draws replacedPrice, or a label when hasDiscount is true. Modifier and style are optional; the
 * default style is the theme's body regular typography.
 */
@Composable
fun ReplacedPriceText(
    replacedPrice: String?,
    hasDiscount: Boolean,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.bodyRegular,
) {
    // Without a discount, a null price becomes empty. With a discount, the price argument is
    // ignored.
    val replacedPriceValue = if (!hasDiscount) {
        replacedPrice ?: ""
    } else {
        stringResource(FilterStrings.replacedPriceLabel)
    }
    // If the text is empty, nothing is drawn.
    if (replacedPriceValue.isNotEmpty()) {
        Text(replacedPriceValue, modifier, AppTheme.colors.textSecondary, style = style)
    }
}
