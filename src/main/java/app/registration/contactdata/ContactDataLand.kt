/*
 * Shows a landscape contact-data form driven by a ContactFormPresenter. ContactDataLand reads the
 * presenter's state and passes LandscapePage the Body plus a bottom row with a help button and an
 * enter button. Body draws one input per entry in the state's field list. Each input sends
 * keystrokes back through setFieldValue, and calls onFieldChanged when the keyboard closes or its
 * onDone callback fires. The enter button is enabled only while the state's isCompleted is true.
 */
package app.registration.contactdata

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import registration.ui.composition.LandscapePage
import resources.AppStrings
import resources.Icons
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.HelpButton

@Composable
fun ContactDataLand(
    useCase: ContactFormPresenter,
) {
    // Reading value from collectAsState recomposes this function on every state emission, so the
    // enter button's enabled flag follows isCompleted.
    val state = useCase.state.collectAsState().value
    LandscapePage(
        null,
        { Body(useCase) },
    ) {
        HelpButton(useCase::navigateNext)
        ContactDataEnterButton(state.isCompleted, useCase::submitForm)
    }
}

@Composable
private fun Body(
    useCase: ContactFormPresenter,
) {
    // Body collects the same state on its own, so the field list recomposes independently of the
    // bottom row.
    val state = useCase.state.collectAsState()
    val fields = state.value.fields
    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(AppStrings.contactDataTitle),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )
        Spacer(Modifier.height(24.dp))
        fields.forEachIndexed { index, item ->
            // The last field has no following field to move the focus to
            val focusDirection = if (index == fields.lastIndex) null else FocusDirection.Next
            // With three fields, indices 0 and 1 get FocusDirection.Next and index 2 gets null,
            // which later selects ImeAction.Done.
            ContactDataItem(useCase, item, focusDirection)
            HeightSpacer(16.dp)
        }
    }
}

@Composable
private fun ContactDataItem(
    useCase: ContactFormPresenter,
    item: ContactDataInfo,
    focusDirection: FocusDirection?,
) {
    // Validate the entered value once the keyboard gets closed
    KeyboardClosedEffect {
        // A field whose value is still null is not passed to onFieldChanged when the keyboard
        // closes.
        if (item.value != null) {
            useCase.onFieldChanged(item.type, item.value)
        }
    }
    val label = buildAnnotatedString {
        append(item.label.getTextValue())
        // Required fields get a slightly raised, accent-coloured " *", so a label "Email" is drawn
        // as "Email *".
        if (item.required) {
            withStyle(
                SpanStyle(
                    color = AppTheme.colors.accent,
                    baselineShift = BaselineShift(0.1f),
                )
            ) {
                append(" *")
            }
        }
    }
    // A null value is shown as an empty string.
    InputField(
        item.value ?: "",
        item.label.getTextValue(),
        PaddingValues(0.dp),
        label,
        "",
        imeAction = if (focusDirection == null) ImeAction.Done else ImeAction.Next,
        onInputChange = { useCase.setFieldValue(item.type, it) },
        onDone = { useCase.onFieldChanged(item.type, item.value.orEmpty()) },
    )
}

@Composable
private fun ContactDataEnterButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    EnterButton(
        Modifier.padding(bottom = 34.dp),
        stringResource(AppStrings.enterButton),
        null,
        enabled,
        onClick,
    )
}
