/*
 * Renders the full-width primary finish button, labelled from AppStrings.finishButton, that
 * forwards clicks to the caller.
 */
package registration.ui.composition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import button.textButtonWithBadge
import resources.AppStrings

@Composable
internal fun FinishButton(
    onClick: () -> Unit
) {
    textButtonWithBadge(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(AppStrings.finishButton),
        style = ButtonStyle.PRIMARY,
        onClick = onClick,
        size = ButtonSize.LARGE,
        contentPadding = PaddingValues(
            start = 20.dp,
            bottom = 34.dp,
            end = 20.dp,
        ),
    )
}
