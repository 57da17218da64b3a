/*
 * Builds a list cell by filling the slots of CommonCell: a single-line title and subtitle, an
 * optional icon, and a small secondary button that can show a badge. The caller's onClick is wired
 * only to that button, and the modifier is passed to the outer cell unchanged.
 */
package cell

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.textButtonWithBadge
import ui.theme2.AppTheme

/**
 * The title and subtitle are each cut to one line with an ellipsis, and badge is handed to
 * textButtonWithBadge as is, including null.
 */
@Composable
fun ButtonCell(
    title: String,
    subtitle: String,
    buttonText: String,
    modifier: Modifier = Modifier,
    badge: Int? = null,
    onClick: () -> Unit = {},
    icon: (@Composable () -> Unit)? = null,
    size: ButtonCellSize = ButtonCellSize.MEDIUM
) {
    // SMALL gives a 36 dp slot, and every other ButtonCellSize value gives 48 dp.
    val iconHeight = if (size == ButtonCellSize.SMALL) 36.dp else 48.dp
    // The icon is centered in a square slot whose side follows the cell size
    val iconSlot: (@Composable () -> Unit)? =
        icon?.let { icon ->
            {
                // This wrapper exists only when icon is non-null, so a null icon leaves
                // CommonCell's icon slot null instead of an empty box.
                Box(
                    modifier = Modifier.size(iconHeight),
                    contentAlignment = Alignment.Center
                ) { icon() }
            }
        }

    // The trailing button gets zero content padding on both axes.
    CommonCell(
        modifier = modifier,
        icon = iconSlot,
        TitleField = {
            Text(
                text = title,
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.titleMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        subtitle = {
            Text(
                text = subtitle,
                color = AppTheme.colors.onSurfaceVariant,
                style = AppTheme.typography.bodySmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        trailing = {
            val horizontalPadding = 0.dp
            val verticalPadding = 0.dp

            textButtonWithBadge(
                contentPadding = PaddingValues(
                    horizontal = horizontalPadding,
                    vertical = verticalPadding
                ),
                badge = badge,
                text = buttonText,
                buttonSize = ButtonSize.SMALL,
                buttonStyle = ButtonStyle.SECONDARY,
                onClick = onClick
            )
        }
    )
}
