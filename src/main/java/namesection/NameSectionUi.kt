/*
 * Renders the name-entry section of the add-user flow from the view model's state and sends each
 * keystroke to vm.changeValue, which revalidates the field and recomputes whether Enter is
 * allowed. The items map sets the order of the fields, and its last entry gets the Done keyboard
 * action. On submit, the trimmed surname, name and optional patronymic are packed into an
 * AddingUserStep.NameStep for the caller.
 */
package namesection

import addinguser.EnterButton
import addinguser.RolesTitle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.addinguser.DrawableResIds
import app.addinguser.AddingUserTexts
import app.fields.AddingUserStep
import app.fields.TextItemState
import app.fields.ValidationError
import app.names.PersonPart
import app.topup.InputField
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import uikit.composition.HeightSpacer
import uikit.composition.VerticalSpacer
import ui.theme2.AppTheme
import kotlin.text.trim

/**
 * Section of entering name
 *
 * @param onEnterClicked callback after submit
 * @param vm view model of the section
 */
@Composable
fun NameSectionUi(
    onEnterClicked: (AddingUserStep.NameStep) -> Unit,
    vm: NameSectionViewModel = koinViewModel()
) {
    // collectAsState makes the composable recompose on every new state the view model emits, so
    // the fields and button always show the latest validation result.
    val state = vm.stateFlow.collectAsState().value
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        RolesTitle(AddingUserTexts.nameSectionTitle)
        ItemsUi(
            items = state.items,
            onValueChange = vm::changeValue
        )
        VerticalSpacer()
        // The click lambda is remembered per items map; changeValue builds a new map on every
        // edit, so the lambda is rebuilt and submits the current values, not stale ones.
        EnterButton(
            label = AddingUserTexts.enterButton,
            icon = DrawableResIds.secondDrawable,
            enabled = state.enterEnabled,
            onClicked = remember(state.items) { { onClickSubmit(state.items, onEnterClicked) } }
        )
    }
}

/**
 * Element for field data
 *
 * @param part part of name
 * @param text value
 * @param error correctness field
 * @param focusDirection direction of focus move, null for the last field
 * @param onValueChange callback for changing value
 */
@Composable
private fun DataItem(
    part: PersonPart,
    text: String,
    error: ValidationError?,
    focusDirection: FocusDirection?,
    onValueChange: (PersonPart, String) -> Unit
) {
    val labelAnnotated = buildAnnotatedString {
        append(stringResource(part.labelResId))
        if (part.isRequired) {
            // Required fields get a red asterisk raised slightly above the baseline, by a tenth of
            // the font size.
            withStyle(SpanStyle(color = AppTheme.colors.error, baselineShift = BaselineShift(0.1f))) {
                append(" *")
            }
        }
    }
    // With no validation error the supporting text is an empty string; otherwise the error's code
    // is resolved as a string resource.
    val errorText = error?.let { stringResource(it.code) } ?: ""
    // Only the IME action depends on focusDirection: Next for every field before the last, Done
    // for the last.
    InputField(
        value = text,
        hint = stringResource(part.labelResId),
        paddingValues = PaddingValues(0.dp),
        label = labelAnnotated,
        supportingText = errorText,
        imeAction = if (focusDirection != null) ImeAction.Next else ImeAction.Done,
        onInputChange = {
            onValueChange.invoke(part, it)
        }
    )
    VerticalSpacer(16.dp)
}

/**
 * Specified field items
 *
 * @param items items of fields
 * @param onValueChange callback for changing value
 */
@Composable
private fun ItemsUi(
    items: Map<PersonPart, TextItemState>,
    onValueChange: (PersonPart, String) -> Unit
) {
    // focusDirection is null only when index + 1 equals the map size. With three entries, indices
    // 0 and 1 get Next and index 2 gets null, so it shows Done.
    items.onEachIndexed { index, (key, state) ->
        val focusDirection = FocusDirection.Next.takeIf { items.size != index + 1 }
        DataItem(
            part = key,
            text = state.text,
            error = state.error,
            focusDirection = focusDirection,
            onValueChange = onValueChange
        )
    }
}

/**
 * Submit callback
 *
 * @param items items fields
 * @param onEnterClicked callback after submit
 */
private fun onClickSubmit(
    items: Map<PersonPart, TextItemState>,
    onEnterClicked: (AddingUserStep.NameStep) -> Unit
) {
    // Only a missing map entry yields null here; an entry whose trimmed text is empty still passes
    // the check below.
    val surname = items[PersonPart.SURNAME]?.text?.trim()
    val name = items[PersonPart.NAME]?.text?.trim()
    // A blank patronymic such as "  " trims to "" and becomes null, so the step carries no middle
    // name instead of an empty one.
    val patronymic = items[PersonPart.PATRONYMIC]?.text?.trim()?.let { it.ifEmpty { null } }
    // If surname or name has no entry, nothing is passed on and only an error is logged.
    if (surname != null && name != null) {
        onEnterClicked.invoke(
            AddingUserStep.NameStep(
                surname = surname,
                name = name,
                middleName = patronymic
            )
        )
    } else Logger.error("Unexpected data with sending of name section")
}
