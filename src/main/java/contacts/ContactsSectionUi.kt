/*
 * Renders the contacts step of the user-adding flow as a scrolling column with one input field per
 * contact item and an enter button below them. State comes from ContactsViewModel: each keystroke
 * goes through changeValue, and the recomposed state drives field text, errors and whether the
 * button is enabled. Clicking enter takes the phone and email out of the current items and reports
 * them as a PhoneStep. A separate effect reports whether the phone is filled as a FinishStep each
 * time that flag changes.
 */
package contacts

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.res.stringResource
import addinguser.EnterButton
import addinguser.RolesTitle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import app.addinguser.AddingUserTexts
import app.fields.AddingUserStep
import app.fields.TextItemState
import app.fields.ValidationError
import app.topup.InputField
import app.topup.InputVisualState
import contacts.model.ContactsItemType
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import uikit.composition.HeightSpacer
import uikit.composition.VerticalSpacer
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import ui.theme2.AppTheme
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment

@Composable
private fun ContactDataItem(
    type: ContactsItemType,
    label: String,
    error: ValidationError?,
    focusRequester: FocusDirection?,
    onChange: (ContactsItemType, String) -> Unit,
) {
    // The label is the item's name, and required types get a trailing " *" in the required-mark
    // color, raised slightly by the baseline shift.
    val annotatedName = buildAnnotatedString {
        append(stringResource(type.nameId))
        if (type.isRequired) {
            withStyle(
                style = SpanStyle(
                    color = AppTheme.colors.requiredMark,
                    baselineShift = BaselineShift(0.1f)
                )
            ) {
                append(" *")
            }
        }
    }

    // Falls back to an empty string when the field has no validation error.
    val errorText = error?.let { stringResource(it.code) } ?: ""

    // Only PHONE gets the phone visual state and the phone keyboard; every other type uses plain
    // text. The second value, colors, holds the KeyboardType passed below.
    val (inputVisualState, colors) = if (type == ContactsItemType.PHONE) {
        InputVisualState.PHONE to KeyboardType.Phone
    } else {
        InputVisualState.NONE to KeyboardType.Text
    }

    // A non-null focus direction means another field follows, so the keyboard shows Next, while
    // the last field gets Done. The change callback is remembered per type, so each field keeps
    // one lambda that tags its text with its type.
    InputField(
        value = label,
        hint = stringResource(type.nameId),
        paddingValues = PaddingValues(0.dp),
        label = annotatedName,
        supportingText = errorText,
        visualState = inputVisualState,
        imeAction = if (focusRequester != null) ImeAction.Next else ImeAction.Done,
        keyboardType = colors,
        onInputChange = remember(type) { { text: String -> onChange(type, text) } },
    )

    HeightSpacer(16.dp)
}

@Composable
fun ContactsSectionUi(
    onEnterClicked: (AddingUserStep) -> Unit,
    phoneFillAction: (AddingUserStep) -> Unit,
    viewModel: ContactsViewModel = koinViewModel(),
) {
    // Reading value here recomposes the section on every state emission.
    val state = viewModel.state.collectAsState().value

    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        RolesTitle(AddingUserTexts.contactsTitle)

        ItemsUi(state.items, onChange = viewModel::changeValue)

        VerticalSpacer()

        EnterButton(
            label = AddingUserTexts.enterButton,
            enabled = state.enterEnabled,
            onClicked = remember(state.items) {
                {
                    val stateToSend = state
                    sendContactData(
                        items = stateToSend.items,
                        onSend = onEnterClicked,
                    )
                }
            }
        )
    }
    // Runs on first composition and again whenever phoneIsFill flips, passing the current flag as
    // a FinishStep.
    LaunchedEffect(state.phoneIsFill) {
        phoneFillAction(AddingUserStep.FinishStep(state.phoneIsFill))
    }
}

@Composable
private fun ItemsUi(
    items: Map<ContactsItemType, TextItemState>,
    onChange: (ContactsItemType, String) -> Unit,
) {
    // Fields appear in the map's iteration order. With two items, index 0 gets Next and index 1
    // gets null, because size 2 equals index + 1.
    items.entries.forEachIndexed { index, item ->
        val type = item.key
        val label = item.value.text
        val error = item.value.error
        val focusRequester = FocusDirection.Next
        // The last field gets no focus direction
        val itemFocusRequester = focusRequester.takeIf { items.size != index + 1 }

        ContactDataItem(
            type = type,
            label = label,
            error = error,
            focusRequester = itemFocusRequester,
            onChange = onChange,
        )
    }
}

private fun sendContactData(
    items: Map<ContactsItemType, TextItemState>,
    onSend: (AddingUserStep) -> Unit,
) {
    // The phone is sent as typed. The email is trimmed and an empty result becomes null, so "  "
    // is sent as no email. Without a PHONE entry nothing is sent and only a log line is written.
    val phone = items[ContactsItemType.PHONE]?.text
    val email = items[ContactsItemType.EMAIL]?.text?.trim()

    if (phone != null) {
        onSend(AddingUserStep.PhoneStep(phone, email?.ifEmpty { null }))
    } else {
        Logger.log("Unexpected data with sending of contact section")
    }
}
