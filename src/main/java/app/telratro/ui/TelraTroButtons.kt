/*
 * Renders the premise action buttons, a secondary-style reserve button and a call-me button,
 * either stacked or side by side. PremiseButtons reads a boolean resource to choose between the
 * column and row layouts, so the choice can differ by resource configuration. Both layouts forward
 * the same two callbacks unchanged and place reserve before call-me.
 */
package app.telratro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonStyle
import app.button.textButtonWithBadge
import app.premise5.R

@Composable
private fun CallMeButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // No style is passed, so this button keeps the default style of textButtonWithBadge, unlike
    // the reserve button.
    textButtonWithBadge(
        text = stringResource(R.string.premise_call_me),
        onClick = onClick,
        modifier = modifier
    )
}

@Composable
private fun ReserveButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    textButtonWithBadge(
        text = stringResource(R.string.premise_reserve),
        style = ButtonStyle.SECONDARY,
        onClick = onClick,
        modifier = modifier
    )
}

@Composable
internal fun PremiseButtons(
    onReserveClicked: () -> Unit,
    onCallMeClicked: () -> Unit
) {
    // Both layouts fill the available width; only how the buttons share it differs.
    val rowModifier = Modifier.fillMaxWidth()
    // The resource flag picks a stacked layout over a side-by-side one
    if (booleanResource(R.bool.premise_buttons_in_column)) {
        PremiseButtonsColumn(
            onReserveClicked = onReserveClicked,
            onCallMeClicked = onCallMeClicked,
            modifier = rowModifier
        )
    } else {
        PremiseButtonsRow(
            onReserveClicked = onReserveClicked,
            onCallMeClicked = onCallMeClicked,
            modifier = rowModifier
        )
    }
}

@Composable
private fun PremiseButtonsColumn(
    modifier: Modifier,
    onReserveClicked: () -> Unit,
    onCallMeClicked: () -> Unit
) {
    Column(modifier = modifier) {
        // Each button takes the full column width, so the two buttons stack at equal width.
        val buttonModifier = Modifier.fillMaxWidth()
        ReserveButton(
            modifier = buttonModifier,
            onClick = onReserveClicked
        )
        CallMeButton(
            modifier = buttonModifier,
            onClick = onCallMeClicked
        )
    }
}

@Composable
private fun PremiseButtonsRow(
    modifier: Modifier,
    onReserveClicked: () -> Unit,
    onCallMeClicked: () -> Unit
) {
    // Equal weights split the width left after the 8dp gap, so each button gets half of it.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier
    ) {
        ReserveButton(
            modifier = Modifier.weight(1f),
            onClick = onReserveClicked
        )
        CallMeButton(
            modifier = Modifier.weight(1f),
            onClick = onCallMeClicked
        )
    }
}
