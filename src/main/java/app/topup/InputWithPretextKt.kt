/*
 * Two overloads render a single-line, non-password text input with a fixed leading text, differing
 * only in whether the value is a plain String or a TextFieldValue. Both delegate to the shared
 * base input components with the same settings: no error text, one line, no onDone handler and an
 * empty label-change handler. The label shown comes from InputHelper.label(label, isError), so the
 * error flag reaches the base input only through the label. Each edit is reported to onValueChange
 * first and then to onInputChange, so both callbacks see the same text.
 */
package app.topup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import mask.InputHelper
import ui.input.BaseInput
import ui.input.BaseInputValue

/**
 * 带固定文本前缀的输入组件，基于 [BaseInput]。
 */
@Composable
fun InputWithPretext(
    modifier: Modifier = Modifier,
    value: String,
    label: String = "",
    contentPadding: PaddingValues = PaddingValues(),
    pretext: String,
    placeholder: String = "",
    isError: Boolean = false,
    visualState: InputVisualState = InputVisualState.NONE,
    focusRequester: FocusRequester? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    onValueChange: (String) -> Unit = {},
    onInputChange: (String) -> Unit = {}
) {
    // pretext is shown before the text as a fixed prefix. The IME action is always Done; callers
    // cannot change it.
    BaseInput(
        value = value,
        label = InputHelper.label(label, isError),
        hint = placeholder,
        errorText = null,
        modifier = modifier,
        paddingValues = contentPadding,
        addressItem2 = focusRequester,
        visualState = visualState,
        imeAction = ImeAction.Done,
        keyboardType = keyboardType,
        singleLine = true,
        isPassword = false,
        maxLines = 1,
        onDone = null,
        onInputChange = { inputText -> onValueChange(inputText); onInputChange(inputText) },
        onLabelChange = {},
        leadingText = pretext,
    )
}

/**
 * [TextFieldValue] 版本。
 */
@Composable
fun InputWithPretext(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    label: String = "",
    contentPadding: PaddingValues = PaddingValues(),
    pretext: String,
    placeholder: String = "",
    isError: Boolean = false,
    visualState: InputVisualState = InputVisualState.NONE,
    focusRequester: FocusRequester? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    onValueChange: (TextFieldValue) -> Unit = {},
    onInputChange: (String) -> Unit = {}
) {
    // The full TextFieldValue, which carries selection and composition along with the text, goes
    // to onValueChange so the caller can hold the cursor state. onInputChange receives only its
    // text, matching the String overload's callback.
    BaseInputValue(
        value = value,
        label = InputHelper.label(label, isError),
        hint = placeholder,
        errorText = null,
        modifier = modifier,
        paddingValues = contentPadding,
        addressItem2 = focusRequester,
        visualState = visualState,
        imeAction = ImeAction.Done,
        keyboardType = keyboardType,
        singleLine = true,
        isPassword = false,
        maxLines = 1,
        onDone = null,
        onInputChange = { inputText -> onValueChange(inputText); onInputChange(inputText.text) },
        onLabelChange = {},
        leadingText = pretext,
    )
}
