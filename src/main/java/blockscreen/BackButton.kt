/*
 * Renders a full-width, large, primary-style text button that runs the caller's action when
 * tapped. It is inset 20dp at each side and 34dp from the bottom.
 */
package blockscreen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.textButtonWithBadge
import blockres.BlockScreenStrings

@Composable
fun BackButton(action: () -> Unit) {
    // The click handler wraps action in a new lambda instead of passing it directly, but each tap
    // still runs action exactly once.
    textButtonWithBadge(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(BlockScreenStrings.backButtonText),
        padding = PaddingValues(
            start = 20.dp,
            end = 20.dp,
            bottom = 34.dp
        ),
        size = ButtonSize.LARGE,
        style = ButtonStyle.PRIMARY,
        onClick = { action() }
    )
}
