/*
 * Renders a full-width, large, primary text button with a badge. Its label comes from a string
 * resource, and a click calls the given action.
 */
package premise.selection.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.textButtonWithBadge
import resources.LazyDsl

@Composable
fun CongratulationsButton(action: () -> Unit) {
    // Bottom padding is 34dp, larger than the 20dp sides, and no top padding is set.
    textButtonWithBadge(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(LazyDsl.buttonText),
        contentPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 34.dp),
        size = ButtonSize.LARGE,
        style = ButtonStyle.PRIMARY,
        onClick = { action() }
    )
}
