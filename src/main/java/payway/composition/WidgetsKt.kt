/*
 * Holds two shared pay-way composables: a full-width large apply button whose enabled state and
 * click come from the caller, and a toolbar with a fixed title and icon tint.
 */
package payway.composition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bills.payway.AddressItem2
import app.bills.payway.PayWayStrings
import app.button.ButtonSize
import app.button.TextButton
import uikit.composition.Toolbar2

@Composable
fun ApplyButton(
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // The label comes from PayWayStrings through stringResource, so it follows the current locale.
    TextButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(PayWayStrings.applyButton),
        doOnClick = onClick,
        padding = PaddingValues(20.dp),
        enabled = isEnabled,
        size = ButtonSize.LARGE
    )
}

@Composable
fun PayWayToolbar(
    onBackClick: () -> Unit
) {
    Toolbar2(
        title = stringResource(PayWayStrings.payWayTitle),
        iconTintColor = AddressItem2.iconTint,
        onBackClick = onBackClick
    )
}
