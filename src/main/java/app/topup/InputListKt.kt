/*
 * Three composable text fields that wrap the shared BaseInput and BaseInputValue controls. Each
 * fixes errorText to null and isPassword to false, and passes the caller's other settings through
 * unchanged. The caller supplies the value, and edits come back through onInputChange. InputField
 * and ModifiedInputField take a plain String. InputFieldValue takes a TextFieldValue, which
 * carries the cursor and selection along with the text. ModifiedInputField and InputFieldValue
 * build their label from labelText with InputHelper.label(it, isError) only when labelText is
 * non-null. Otherwise they pass a null label, so isError then has no effect on the field. No state
 * is kept here apart from the interaction source that those two remember by default for each call
 * site.
 */
package app.topup

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import mask.InputHelper
import ui.input.BaseInput
import ui.input.BaseInputValue

/**
 * Unlike the other two wrappers, this one takes a ready-made AnnotatedString label and passes it
 * on as is, so it has no isError flag and InputHelper never styles the label. It also passes no
 * modifier or interactionSource, so BaseInput's own defaults apply for both. paddingValues has no
 * default here and must always be given. onLabelChange is wrapped in a lambda that forwards the
 * text unchanged. With the defaults singleLine = true and maxLines = 1, the field stays on one
 * line, and the IME action moves on with Next.
 */
@Composable
fun InputField(
    value: String,
    /**
     * hint for input
     */
    hint: String,
    paddingValues: PaddingValues,
    /**
     * label of input
     */
    label: AnnotatedString,
    /**
     * supporting text for body
     */
    supportingText: String = "",
    /**
     * limit number size of input
     */
    maxLength: Int? = null,

    /**
     * fixed or editable
     */

    isReadOnly: Boolean = false,
    visualState: InputVisualState = InputVisualState.NONE,

    addressItem2: FocusRequester? = null,

    imeAction: ImeAction = ImeAction.Next,
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    onDone: (() -> Unit)? = null,

    onInputChange: (value: String) -> Unit = {},
    onLabelChange: (value: String) -> Unit = {},
) = BaseInput(
    value = value,
    label = label,
    hint = hint,
    errorText = null,
    maxLength = maxLength,
    paddingValues = paddingValues,
    supportingText = supportingText,
    isReadOnly = isReadOnly,
    addressItem2 = addressItem2,
    visualState = visualState,
    imeAction = imeAction,
    keyboardType = keyboardType,
    singleLine = singleLine,
    isPassword = false,
    maxLines = maxLines,
    onDone = onDone,
    onInputChange = onInputChange,
    onLabelChange = { inputText -> onLabelChange(inputText) },

    )


/**
 * this section for `String` type.
 * ------------------------------
 * Modified  text field common.
 */
@Composable
fun ModifiedInputField(
    modifier: Modifier = Modifier,
    /**
     * value of input
     */
    value: String,
    /**
     * hint for input
     */
    hint: String,
    paddingValues: PaddingValues = PaddingValues(),
    /**
     * optional label
     */
    labelText: String? = null,
    /**
     * supporting text for body
     */
    supportingText: String = "",
    /**
     * label in error state
     */
    isError: Boolean = false,
    /**
     * limit number on input
     */
    maxLength: Int? = null,
    /**
     * show field for show only
     */
    isReadOnly: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualState: InputVisualState = InputVisualState.NONE,
    addressItem2: FocusRequester? = null,
    imeAction: ImeAction = ImeAction.Next,
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    onDone: (() -> Unit)? = null,

    onInputChange: (value: String) -> Unit = {},
    onLabelChange: (value: String) -> Unit = {},
) = BaseInput(
    value = value,
    label = labelText?.let { InputHelper.label(it, isError) },
    hint = hint,
    errorText = null,
    modifier = modifier,
    maxLength = maxLength,
    paddingValues = paddingValues,
    supportingText = supportingText,
    isReadOnly = isReadOnly,
    addressItem2 = addressItem2,
    interactionSource = interactionSource,
    visualState = visualState,
    imeAction = imeAction,
    keyboardType = keyboardType,
    singleLine = singleLine,
    isPassword = false,
    maxLines = maxLines,
    onDone = onDone,
    onInputChange = onInputChange,
    onLabelChange = { inputText -> onLabelChange(inputText) },
)


/**
 * This section for `TextFieldValue` type.
 * -----------------------------------
 * Modified  text field common.
 */
@Composable
fun InputFieldValue(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    hint: String,
    paddingValues: PaddingValues = PaddingValues(),
    labelText: String? = null,
    supportingText: String = "",
    isError: Boolean = false,
    maxLength: Int? = null,
    isReadOnly: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualState: InputVisualState = InputVisualState.NONE,
    addressItem2: FocusRequester? = null,
    imeAction: ImeAction = ImeAction.Next,
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    onDone: (() -> Unit)? = null,

    onInputChange: (value: TextFieldValue) -> Unit = {},
    onLabelChange: (value: String) -> Unit = {},
) = BaseInputValue(
    value = value,
    label = labelText?.let { InputHelper.label(it, isError) },
    hint = hint,
    errorText = null,
    modifier = modifier,
    paddingValues = paddingValues,
    maxLength = maxLength,
    supportingText = supportingText,
    isReadOnly = isReadOnly,
    addressItem2 = addressItem2,
    interactionSource = interactionSource,
    visualState = visualState,
    imeAction = imeAction,
    keyboardType = keyboardType,
    singleLine = singleLine,
    isPassword = false,
    maxLines = maxLines,
    onDone = onDone,
    onInputChange = onInputChange,
    onLabelChange = { inputText -> onLabelChange(inputText) }
)
