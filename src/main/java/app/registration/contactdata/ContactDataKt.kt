/*
 * Renders a contact-data form screen driven by a ContactFormPresenter. The screen shows a title, a
 * scrolling list of input fields built from the presenter's state, a help button and an enter
 * button. Each keystroke in a field goes to setFieldValue. The keyboard's Done action and
 * KeyboardClosedEffect both report the field's value through onFieldChanged. The enter button is
 * enabled only while the state's isCompleted is true, and it calls submitForm.
 */
package app.registration.contactdata

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.profile.ContactDataInfo
import app.registration.contacts.ContactFormPresenter
import androidx.compose.ui.text.input.ImeAction
import app.topup.InputField
import effects.KeyboardClosedEffect
import registration.ui.composition.EnterButton
import resources.AppStrings
import resources.Icons
import ui.theme2.AppTheme
import uikit.composition.HelpButton

@Composable
fun ContactData(
    useCase: ContactFormPresenter,
) {
    // ContactData and Body each collect the same state flow on their own. Here only isCompleted is
    // read, for the enter button.
    val uiState = useCase.state.collectAsState().value

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the body all the height left over after the help and enter buttons, so
        // those two stay at the bottom of the screen.
        Body(Modifier.weight(1f), useCase)
        HelpButton(useCase::navigateNext)

        ContactDataEnterButton(uiState.isCompleted, useCase::submitForm)
    }

}

@Composable
private fun Body(modifier: Modifier, useCase: ContactFormPresenter) {
    val state = useCase.state.collectAsState().value
    val fields = state.fields

    Column(
        modifier = modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(AppStrings.contactDataTitle),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )
        Spacer(modifier = Modifier.height(24.dp))

        // Only the field list scrolls; the title and spacers above it stay in place.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            fields.forEachIndexed { index, contactForm ->
                // The last field has no next field to move focus to.
                ContactDataItem(
                    useCase = useCase,
                    info = contactForm,
                    focusDirection = if (index == fields.lastIndex) null else FocusDirection.Next
                )
            }
        }
    }
}

@Composable
private fun ContactDataEnterButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    EnterButton(
        modifier = Modifier.padding(bottom = 34.dp),
        text = stringResource(AppStrings.enterButton),
        enabled = enabled,
        doOnClick = onClick,
    )
}

@Composable
private fun ContactDataItem(
    useCase: ContactFormPresenter,
    info: ContactDataInfo,
    focusDirection: FocusDirection?,
) {
    // submitItem reports the field's value only when it is non-null. An empty string is still
    // reported.
    KeyboardClosedEffect { submitItem(info, useCase) }

    // For a required field labelled "Email", the label becomes "Email *". The star is drawn in the
    // accent colour and raised slightly by a 0.1 baseline shift.
    val requiredStar = buildAnnotatedString {
        append(info.label.getTextValue())

        if (info.required) {
            withStyle(SpanStyle(color = AppTheme.colors.accent, baselineShift = BaselineShift(0.1f))) {
                append(" *")
            }
        }
    }

    // A null value shows as an empty field, and a missing error label gives empty supporting text.
    // focusDirection is used only to choose the IME action: Done for the last field, Next for the
    // others.
    InputField(
        value = info.value ?: "",
        hint = info.label.getTextValue(),
        paddingValues = PaddingValues(0.dp),
        label = requiredStar,
        supportingText = info.errorLabel?.getTextValue().orEmpty(),
        imeAction = if (focusDirection == null) ImeAction.Done else ImeAction.Next,
        onInputChange = { updateItemValue(useCase, info, it) },
        onDone = { saveItemValue(useCase, info, info.value.orEmpty()) }
    )
}

/**
 * Called on every edit with the raw text. It only updates the value and does not go through
 * onFieldChanged.
 */
private fun updateItemValue(
    useCase: ContactFormPresenter,
    info: ContactDataInfo,
    it: String,
) {
    useCase.setFieldValue(info.type, it)
}

/**
 * onDone passes info.value as it stood when this item was last composed, with null turned into "".
 */
private fun saveItemValue(
    useCase: ContactFormPresenter,
    info: ContactDataInfo,
    it: String,
) {
    useCase.onFieldChanged(info.type, it)
}

private fun submitItem(
    info: ContactDataInfo,
    useCase: ContactFormPresenter,
) {
    // Unlike saveItemValue, a null value is skipped here instead of being sent as "".
    if (info.value != null) useCase.onFieldChanged(info.type, info.value)
}
