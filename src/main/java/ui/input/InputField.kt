package ui.input

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.topup.InputVisualState
import mask.InputHelper
import mask.InputHelper.visualTransformation
import mask.applyMask
import mask.isLengthReached
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes

/**
 * The field behind app.topup.InputField and ModifiedInputField: a String value whose cursor is kept
 * here, so the caller only hears about text changes.
 */
@Composable
fun BaseInput(
    value: String,
    label: AnnotatedString?,
    hint: String,
    errorText: String?,
    modifier: Modifier = Modifier,
    maxLength: Int? = null,
    paddingValues: PaddingValues,
    supportingText: String = "",
    isReadOnly: Boolean = false,
    addressItem2: FocusRequester? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualState: InputVisualState = InputVisualState.NONE,
    imeAction: ImeAction,
    keyboardType: KeyboardType,
    singleLine: Boolean,
    isPassword: Boolean,
    maxLines: Int,
    onDone: (() -> Unit)?,
    onInputChange: (String) -> Unit,
    onLabelChange: (String) -> Unit,
    leadingText: String = "",
) {
    var selection by remember { mutableStateOf(TextRange(value.length)) }
    BaseInputValue(
        value = TextFieldValue(value, selection),
        label = label,
        hint = hint,
        errorText = errorText,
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
        isPassword = isPassword,
        maxLines = maxLines,
        onDone = onDone,
        onInputChange = { newValue ->
            selection = newValue.selection
            if (newValue.text != value) onInputChange(newValue.text)
        },
        onLabelChange = onLabelChange,
        leadingText = leadingText,
    )
}

/**
 * The field behind app.topup.InputFieldValue. A typed value is masked by [visualState] first; an
 * edit longer than [maxLength] is dropped whole. [onLabelChange] hears each new text. A non-empty
 * [leadingText] is shown before the text, as a fixed prefix.
 */
@Composable
fun BaseInputValue(
    value: TextFieldValue,
    label: AnnotatedString?,
    hint: String,
    errorText: String?,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    maxLength: Int? = null,
    supportingText: String = "",
    isReadOnly: Boolean = false,
    addressItem2: FocusRequester? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualState: InputVisualState = InputVisualState.NONE,
    imeAction: ImeAction,
    keyboardType: KeyboardType,
    singleLine: Boolean,
    isPassword: Boolean,
    maxLines: Int,
    onDone: (() -> Unit)?,
    onInputChange: (TextFieldValue) -> Unit,
    onLabelChange: (String) -> Unit,
    leadingText: String = "",
) {
    val focusManager = LocalFocusManager.current
    val isError = !errorText.isNullOrEmpty()
    val borderColor = if (isError) AppTheme.colors.error else AppTheme.colors.border
    val transformation = if (isPassword) PasswordVisualTransformation() else visualState.visualTransformation()
    val focusModifier = addressItem2?.let { Modifier.focusRequester(it) } ?: Modifier

    Column(modifier = modifier.padding(paddingValues)) {
        label?.let {
            Text(text = it, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
        }
        BasicTextField(
            value = value,
            onValueChange = { typed ->
                val masked = typed.applyMask(visualState)
                // A maxLength of 0 (none given) sets no limit.
                if (masked.isLengthReached(maxLength ?: 0)) {
                    if (masked.text != value.text) onLabelChange(masked.text)
                    onInputChange(masked)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .then(focusModifier)
                .border(1.dp, borderColor, ThemeShapes.small)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            readOnly = isReadOnly,
            textStyle = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
            keyboardOptions = KeyboardOptions(
                keyboardType = if (isPassword) KeyboardType.Password else keyboardType,
                imeAction = imeAction,
            ),
            keyboardActions = KeyboardActions(
                onDone = { onDone?.invoke(); InputHelper.clearFocus(focusManager, null) },
                // Next also ends this field's input before moving on, as Done does.
                onNext = { onDone?.invoke(); focusManager.moveFocus(FocusDirection.Down) },
            ),
            singleLine = singleLine,
            maxLines = if (singleLine) 1 else maxLines,
            visualTransformation = transformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(AppTheme.colors.textPrimary),
            decorationBox = { innerTextField ->
                Row {
                    if (leadingText.isNotEmpty()) {
                        Text(
                            text = leadingText,
                            modifier = Modifier.padding(end = 4.dp),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body,
                        )
                    }
                    Box {
                        if (value.text.isEmpty()) {
                            Text(text = hint, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
                        }
                        innerTextField()
                    }
                }
            },
        )
        val bottomText = if (isError) errorText.orEmpty() else supportingText
        if (bottomText.isNotEmpty()) {
            Text(
                text = bottomText,
                color = if (isError) AppTheme.colors.error else AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}
