/*
 * Shows a confirmation sheet with a close icon at the trailing edge, a centered message, a primary
 * delete button and a secondary cancel button. The parent owns the state: it passes the loading
 * flag and both callbacks. The close icon and the cancel button both call onCloseClick, so the
 * caller cannot tell which one the user tapped.
 */
package address.banner

import app.intercom5.IconRes
import app.intercom5.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.TextButton
import uikit.composition.VerticalSpacer
import ui.theme2.AppTheme

@Composable
fun CancelBottomSheet(
    isLoading: Boolean,
    onDeleteClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
    ) {
        // The icon is made clickable with its own remembered interaction source and a ripple. Its
        // contentDescription is null, so accessibility services get no label for this tappable
        // close control.
        Icon(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.End)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onCloseClick
                ),
            painter = painterResource(IconRes.attachment_warning),
            contentDescription = null,
            tint = AppTheme.colors.elementAdditional
        )
        VerticalSpacer(18.dp)
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(StringRes.canceling_text),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodyPrimary,
            textAlign = TextAlign.Center
        )
        VerticalSpacer(24.dp)
        // While isLoading is true, the button shows its progress indicator and is disabled, so
        // repeated taps cannot fire onDeleteClick again until the caller clears the flag.
        TextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(StringRes.delete),
            size = ButtonSize.LARGE,
            isProgressVisible = isLoading,
            enabled = !isLoading,
            onClick = onDeleteClick
        )
        VerticalSpacer(8.dp)
        // This button takes no enabled flag, so it stays active during loading. The caller decides
        // what closing the sheet mid-delete means.
        TextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(StringRes.cancel),
            size = ButtonSize.LARGE,
            style = ButtonStyle.SECONDARY,
            onClick = onCloseClick
        )
    }
}
