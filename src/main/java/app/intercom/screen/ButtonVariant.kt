package app.intercom.screen

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size of a round action button of the intercom call screen and of the icon inside it.
 */
enum class ButtonVariant(val buttonSize: Dp, val iconSize: Dp) {
    NORMAL(buttonSize = 64.dp, iconSize = 28.dp),
}
