package contacts

import I.g
import I.rememberScrollState
import a1.stringResource
import addinguser.EnterButton
import addinguser.SectionHeader
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import app.addinguser.Strings
import app.fields.AddingUserStep
import app.fields.TextItemState
import app.fields.ValidationError
import app.topup.InputField
import app.topup.InputVisualState
import contacts.model.ContactsItemType
import f1.SpanStyle
import f1.buildAnnotatedString
import f1.withStyle
import j0.LaunchedEffect
import j0.collectAsState
import j0.remember
import uikit.composition.HeightSpacer
import uikit.composition.VerticalSpacer
import k1.KeyboardType
import ui.theme2.AppTheme
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import q1.BaselineShift
import s1.dp
import w0.e_2

@Composable
private fun ContactDataItem(
    type: ContactsItemType,
    label: String,
    error: ValidationError?,
    focusRequester: FocusDirection?,
    onChange: (ContactsItemType, String) -> Unit,
) {
    // Required fields get a " *" suffix after the label, styled with the required-mark color and
    // raised slightly.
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

    // A missing error maps to an empty string, so the field always receives non-null error text.
    val errorText = error?.let { stringResource(it.code) } ?: ""

    // Only the phone field gets the phone visual state and its own keyboard setup; every other
    // type uses the defaults.
    val (inputVisualState, colors) = if (type == ContactsItemType.PHONE) {
        InputVisualState.PHONE to KeyboardType.g()
    } else {
        InputVisualState.NONE to KeyboardType.h()
    }

    InputField(
        header = label,
        placeholder = stringResource(type.nameId),
        padding = PaddingValues(0.dp),
        title = annotatedName,
        error = errorText,
        visualState = inputVisualState,
        focusRequester = focusRequester,
        colors = colors,
        onChanged = remember(type) { { text: String -> onChange(type, text) } },
    )

    HeightSpacer(16.dp)
}

@Composable
fun ContactsSectionUi(
    onEnterClicked: (AddingUserStep) -> Unit,
    phoneFillAction: (AddingUserStep) -> Unit,
    viewModel: ContactsViewModel = koinViewModel(),
) {
    val state = viewModel.state.collectAsState().value

    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .f()
            .g(rememberScrollState()),
        verticalArrangement = Arrangement.g(),
        horizontalAlignment = e_2.k(),
    ) {

        SectionHeader(Strings.contactsTitle)

        ItemsUi(state.items, onChange = viewModel::changeValue)

        VerticalSpacer()

        EnterButton(
            text = Strings.enterButton,
            isEnabled = state.enterEnabled,
            onClick = remember(state.items) {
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
    // Runs on first composition and again each time phoneIsFill changes, reporting the current
    // value.
    LaunchedEffect(state.phoneIsFill) {
        phoneFillAction(AddingUserStep.FinishStep(state.phoneIsFill))
    }
}

@Composable
private fun ItemsUi(
    items: Map<ContactsItemType, TextItemState>,
    onChange: (ContactsItemType, String) -> Unit,
) {
    // Fields appear in the map's iteration order, and the last entry counts as the final field.
    items.entries.forEachIndexed { index, item ->
        val type = item.key
        val label = item.value.text
        val error = item.value.error
        val focusRequester = FocusDirection.a()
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
    val phone = items[ContactsItemType.PHONE]?.text
    // Only the email is trimmed. A blank email such as "  " becomes empty and is then sent as
    // null.
    val email = items[ContactsItemType.EMAIL]?.text?.trim()

    // Nothing is sent if the map has no phone entry. The attempt is only logged.
    if (phone != null) {
        onSend(AddingUserStep.PhoneStep(phone, email?.ifEmpty { null }))
    } else {
        Logger.log("Unexpected data with sending of contact section")
    }
}
