/*
 * Renders a request's accept and reject buttons through one private helper. The helper fixes the
 * small size and 8dp padding. Accept is styled primary and reject keeps the secondary default.
 */
package ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.premise.users2.RequestLabels
import app.button.ButtonSize
import app.button.ButtonStyle
import buttons.textButtonWithBadge

@Composable
private fun RequestActionButton(
    textRes: Int,
    style: ButtonStyle = ButtonStyle.SECONDARY,
    onClick: () -> Unit
) {
    // The label is looked up from the string resource id on each composition, so textRes must name
    // a string resource.
    textButtonWithBadge(
        text = stringResource(textRes),
        contentPadding = PaddingValues(8.dp),
        size = ButtonSize.SMALL,
        style = style,
        onClick = { onClick() },
    )
}

@Composable
fun RequestActionButtons(
    onAcceptClicked: () -> Unit,
    onRejectClicked: () -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        RequestActionButton(RequestLabels.accept, ButtonStyle.PRIMARY, onClick = { onAcceptClicked() })
        RequestActionButton(RequestLabels.reject, onClick = { onRejectClicked() })
    }
}
