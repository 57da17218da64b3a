package app.notification.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.uikit.ComposeTextFactory
import app.zenririx.InfoPage
import com.beldevia.strana_android.R
import components.ActionButton
import theme.AppTheme

/**
 * The page shown when intercom calls are on but the app's notifications are off: it offers the system's
 * notification settings, or to go on without them.
 */
@Composable
fun InfoPageUi(openSettingAction: () -> Unit, cancelAction: () -> Unit) {
    InfoPage(
        AppTheme.images.warning,
        ComposeTextFactory.createResourceContainer(R.string.check_notification_title),
        ComposeTextFactory.createResourceContainer(R.string.check_notification_message),
        bottomBar = { modifier ->
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ActionButton(
                    text = stringResource(R.string.check_notification_open_settings),
                    modifier = Modifier.fillMaxWidth(),
                    size = ButtonSize.LARGE,
                    onClick = openSettingAction
                )
                ActionButton(
                    text = stringResource(R.string.check_notification_cancel),
                    modifier = Modifier.fillMaxWidth(),
                    size = ButtonSize.LARGE,
                    onClick = cancelAction,
                    style = ButtonStyle.SECONDARY
                )
            }
        },
        onNavClick = cancelAction
    )
}
