/*
 * Wraps textButtonWithBadge as a full-width, large-size button. Text, the optional badge count,
 * the enabled flag and the click callback pass straight through to it.
 */
package registration.ui.composition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import button.textButtonWithBadge

@Composable
internal fun EnterButton(
    modifier: Modifier = Modifier,
    text: String,
    badge: Int? = null,
    enabled: Boolean,
    doOnClick: () -> Unit
) {
    textButtonWithBadge(
        modifier = modifier.fillMaxWidth(),
        text = text,
        badge = badge,
        enabled = enabled,
        onClick = { doOnClick() },
        size = ButtonSize.LARGE,
        contentPadding = PaddingValues(
            start = 20.dp,
            top = 8.dp,
            end = 20.dp,
        ),
    )
}
