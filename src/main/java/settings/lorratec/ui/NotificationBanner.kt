/*
 * Draws a full-width card banner with a text and one button; tapping the button calls
 * showNotificationSetting on the Context taken from the composition.
 */
package settings.lorratec.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import extensions.showNotificationSetting
import lorratec.R
import ui.theme2.AppTheme
import theme.appShapes
import app.uikit.BottomButtonInfo
import uikit.TextBanner

@Composable
fun NotificationBanner() {

    // The bound reference context::showNotificationSetting captures this value, so a click uses
    // the Context that was current when the banner was composed.
    val context = LocalContext.current

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 20.dp),
        backgroundColor = AppTheme.colors.bannerBackground,
        shape = appShapes.card,
        elevation = 4.dp,
    ) {
        // Both texts are resolved inside the Card's content because stringResource must be called
        // during composition.
        val title = stringResource(R.string.notification_banner_text)
        val buttonText = stringResource(R.string.notification_banner_button)

        TextBanner(
            title = title,
            buttonInfo = app.uikit.UiInfo.ButtonInfo(
                text = buttonText,
                action = context::showNotificationSetting
            )
        )
    }

}
