/*
 * Shows a success page with an image, a headline and a message in which the given phone number is
 * highlighted inside succeedMessage. The page also has a large button at the bottom. The bottom
 * button and the toolbar's navigation click both call close on the same SuccessViewModel, so both
 * ways out end the same way.
 */
package dravavan

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import button.textButtonWithBadge
import app.zenririx.InfoPageScaffold
import org.koin.androidx.compose.getViewModel
import app.addition.SuccessViewModel
import premiseusersres.R
import app.network3.StyledText
import app.network3.TextFormatter
import ui.theme2.AppTheme
import app.uikit.ComposeTextContainer
import app.uikit.createResourceContainer

@Composable
internal fun DravaVanInfoUi(
    phone: String,
    succeedMessage: ComposeTextContainer,
) {
    // Resolved through Koin, so SuccessViewModel must be registered in a loaded module.
    val vm: SuccessViewModel = getViewModel()

    // showToolbar is true so that the navigation click passed as onNavClick can be reached as well
    // as the bottom button.
    InfoPageScaffold(
        imageRes = AppTheme.images.successImage,
        headline = createResourceContainer(R.string.addition_success_title),
        message = {
            // The phone number is inserted into the message as accented text
            Text(
                text = with(TextFormatter) {
                    // markText can be called only inside the TextFormatter scope opened by with;
                    // it takes the phone wrapped as one AccentText in an array.
                    succeedMessage.getTextValue().markText(
                        listOf<StyledText>(StyledText.AccentText(phone)).toTypedArray(),
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
        },
        bottomBar = {
            textButtonWithBadge(
                text = stringResource(R.string.addition_success_button),
                modifier = Modifier.fillMaxWidth(),
                padding = PaddingValues(20.dp),
                size = ButtonSize.LARGE,
                onClick = vm::close,
            )
        },
        showToolbar = true,
        onNavClick = vm::close,
    )
}
