/*
 * Renders the landscape screen for entering the owner's phone number, with all state held in
 * OwnerPhonePresenter. Composables collect the presenter's flows as Compose state: the phone text,
 * a validity flag for the next button and a taken flag for the error text. Text edits go back
 * through onPhoneChanged, the next button calls checkOwner and the help button calls
 * openNextScreen.
 */
package ownerphone

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import app.topup.InputField
import app.topup.InputVisualState
import registration.ownerphone.OwnerPhonePresenter
import registration.ui.composition.EnterButton
import registration.ui.composition.LandscapePage
import resources.AppStrings
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.HelpButton

@Composable
fun ownerPhoneLand(
    useCase: OwnerPhonePresenter
) {
    // Collected here rather than inside the button, so the bottom bar recomposes whenever validity
    // changes.
    val isValidState = useCase.phoneValidFlow.collectAsState().value

    LandscapePage(
        progressUseCase = useCase,
        content = { body(useCase) },
        bottomBar = {
            HelpButton(onHelpClicked = useCase::openNextScreen)
            phoneEnterButton(isValidState, useCase::checkOwner)
        }
    )
}

@Composable
private fun phoneField(useCase: OwnerPhonePresenter) {
    val labelPhone = stringResource(AppStrings.phoneLabel)
    val phone = useCase.phoneFlow.collectAsState().value
    val isTakenState = useCase.phoneTakenFlow.collectAsState().value
    // The error text is empty unless the presenter marks the number as taken. The taken message
    // embeds the current phone value.
    val errorText = if (isTakenState) {
        stringResource(AppStrings.phoneTakenError, phone)
    } else ""

    InputField(
        value = phone,
        hint = labelPhone,
        paddingValues = PaddingValues(0.dp),
        label = AnnotatedString(labelPhone),
        supportingText = errorText,
        visualState = InputVisualState.PHONE,
        keyboardType = KeyboardType.Phone,
        onInputChange = { useCase.onPhoneChanged(it) }
    )
}

@Composable
private fun phoneEnterButton(isValid: Boolean, action: () -> Unit) {
    // Enabled only while phoneValidFlow is true, so the next button tracks the presenter's
    // validation.
    EnterButton(
        text = stringResource(AppStrings.nextButton),
        enabled = isValid,
        doOnClick = action
    )
}

@Composable
private fun body(useCase: OwnerPhonePresenter) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp)
    ) {
        HeightSpacer(24.dp)
        Text(
            text = stringResource(AppStrings.ownerPhoneTitle),
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary
        )
        HeightSpacer(8.dp)
        Text(
            text = stringResource(AppStrings.ownerPhoneSubtitle),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary
        )
        HeightSpacer(24.dp)
        phoneField(useCase)
        HeightSpacer(34.dp)
    }
}
