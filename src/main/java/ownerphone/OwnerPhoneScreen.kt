/*
 * Builds the owner phone registration screen in Compose from an OwnerPhonePresenter.
 * renderOwnerPhone lays out a scrolling body above the bottom buttons, and the private helpers
 * read the presenter's phone, validity and taken StateFlows as Compose state. User actions go back
 * to the presenter through onPhoneChanged, checkOwner and openNextScreen, so the presenter holds
 * all screen state and these functions only draw it.
 */
package ownerphone

import android.content.res.Configuration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import app.topup.InputField
import app.topup.InputVisualState
import resources.AppStrings
import registration.ownerphone.OwnerPhonePresenter
import registration.ui.composition.EnterButton
import registration.ui.composition.RegistrationProgress
import ui.theme2.AppTheme
import uikit.composition.HelpButton

/**
 * Holds the title, description and phone field; the caller passes a weighted modifier so this part
 * takes the free height and scrolls when its content is taller.
 */
@Composable
private fun renderBody(
    modifier: Modifier,
    useCase: OwnerPhonePresenter,
) {

    // Padding comes before verticalScroll, so the 24dp side margins stay fixed while the content
    // scrolls inside them.
    Column(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Spacer(Modifier.height(24.dp))

        Text(
            text = stringResource(AppStrings.ownerPhoneTitle),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = stringResource(AppStrings.ownerPhoneDescription),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
        )

        Spacer(Modifier.height(24.dp))

        renderPhoneField(useCase)

        Spacer(Modifier.height(34.dp))

    }

}

@Composable
fun renderOwnerPhone(useCase: OwnerPhonePresenter) {

    // In landscape no inset padding is added; in any other orientation the top and bottom
    // safe-drawing insets become padding, so content is not drawn under those system areas.
    val paddingValues = when (LocalConfiguration.current.orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> PaddingValues(0.dp)
        else -> WindowInsets.safeDrawing.only(WindowInsetsSides.Vertical).asPaddingValues()
    }

    Box(
        modifier = Modifier
            .padding(paddingValues),
            contentAlignment = Alignment.TopCenter
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // weight(1f) gives the body the height left after the help button, enter button and
            // spacer below, which keeps those three at the bottom of the Column.
            renderBody(
                modifier = Modifier.weight(1f),
                useCase = useCase,
            )

            HelpButton(onHelpClicked = useCase::openNextScreen)
            renderPhoneEnterButton(useCase)
            Spacer(Modifier.height(34.dp))

        }

        // Declared after the Column inside the Box, so the progress indicator is drawn over the
        // screen content and aligned to the top centre.
        RegistrationProgress(useCase = useCase)

    }

}

@Composable
private fun renderPhoneEnterButton(
    useCase: OwnerPhonePresenter,
) {

    // Collecting phoneValidFlow as state recomposes the button and updates its enabled flag each
    // time the presenter emits a new validity value.
    val enabled by useCase.phoneValidFlow.collectAsState()

    EnterButton(
        text = stringResource(AppStrings.enterPhoneButton),
        enabled = enabled,
    ) {
        // The owner check is delegated entirely to the presenter.
        useCase.checkOwner()
    }

}

@Composable
private fun renderPhoneField(useCase: OwnerPhonePresenter,) {

    val label = stringResource(AppStrings.ownerPhoneLabel)
    val value by useCase.phoneFlow.collectAsState()
    val taken by useCase.phoneTakenFlow.collectAsState()
    // When the number is reported as taken, the taken message is formatted with the current value,
    // so it shows the number just entered; otherwise the supporting text is empty.
    val helper = if (taken) stringResource(
        AppStrings.ownerPhoneTakenHelper,
        value
    ) else ""

    // The field shows phoneFlow's value and sends each edit to onPhoneChanged, so the presenter
    // decides what text is displayed; the PHONE visual state and phone keyboard suit number entry.
    InputField(
        paddingValues = PaddingValues(0.dp),
        value = value,
        hint = label,
        label = AnnotatedString(label),
        supportingText = helper,
        visualState = InputVisualState.PHONE,
        keyboardType = KeyboardType.Phone,
        onInputChange = useCase::onPhoneChanged,
    )

}
