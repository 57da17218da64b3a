/*
 * Shows a title with a link-style button at the end, both placed by CommonCell. The single size
 * argument drives two choices, the title's text style and the button's size, so callers tune both
 * with one value.
 */
package cell

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.button.ButtonIconPadding
import app.button.ButtonSize
import app.button.LinkButton
import ui.theme2.AppTheme

@Composable
fun ActionCell(
    title: String,
    buttonText: String,
    icon: Int? = null,
    onClick: () -> Unit = {},
    size: ButtonSize = ButtonSize.MEDIUM,
) {

    // LARGE_BOLD changes only the title, which gets the bold large style, while the button below
    // falls back to MEDIUM.
    val textStyle = when (size) {
        ButtonSize.LARGE_BOLD -> AppTheme.typography.labelLargeBold
        ButtonSize.LARGE -> AppTheme.typography.labelLarge
        else -> AppTheme.typography.labelMedium
    }
    val buttonSize = if (size == ButtonSize.LARGE) ButtonSize.LARGE else ButtonSize.MEDIUM

    CommonCell(
        TitleField = { Text(title, color = AppTheme.colors.textPrimary, style = textStyle) },
        trailing = {
            LinkButton(
                text = buttonText,
                icon = icon,
                padding = PaddingValues(0.dp),
                iconPosition = ButtonIconPadding.Start,
                size = buttonSize,
                doOnClick = onClick,
            )
        }
    )
}
