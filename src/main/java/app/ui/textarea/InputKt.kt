/*
 * Three composables that adapt a simpler parameter set onto the shared BaseInput and
 * BaseTextValueInput fields. Each call takes the caller's settings and renames two callbacks:
 * onInputChange is wrapped in a remembered lambda and handed over as onValueChange, while
 * onValueChange goes to onValueChangeClearFocus. Every wrapper pins errorText to null and readOnly
 * to false, so none of them can show error text or become read-only. Note that enabled defaults to
 * false, so callers must pass true to get an editable field.
 */
package app.ui.textarea

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import defaults.InputFieldDefaults
import app.flow.EventSink
import flow.EventSinkFactory
import input.BaseInput
import input.BaseTextValueInput
import text.AnnotatedText
import textinput.ImeKind
import textinput.KeyboardKind
import textinput.TextValue

/**
 * Takes a plain String value. The default eventSink is read from EventSinkFactory once for this
 * call site and then kept by remember across recompositions.
 */
@Composable
public fun InputField(
    modifier: Modifier = Modifier,
    value: String,
    hint: String,
    enabled: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(),
    label: String? = null,
    suffix: String = "",
    isError: Boolean = false,
    maxLength: Int? = null,
    singleLine: Boolean = false,
    eventSink: EventSink = remember { EventSinkFactory.currentEventSink },
    capitalization: Capitalization = Capitalization.NONE,
    focusRequester: FocusRequester? = null,
    keyboardType: KeyboardKind = KeyboardKind.Default,
    imeAction: ImeKind = ImeKind.Default,
    focusable: Boolean = true,
    maxLines: Int = 1,
    onClick: (() -> Unit)? = null,
    onValueChange: (String) -> Unit = {},
    onInputChange: (String) -> Unit = {},
) {
    // Because remember is keyed on onInputChange, the wrapper lambda is rebuilt only when the
    // caller passes a different onInputChange instance; otherwise BaseInput receives the same
    // lambda on every recomposition.
    BaseInput(
        label = label?.let {
            // isError only affects the label built here; with a null label no label is built and
            // isError has no visible use.
            InputFieldDefaults.label(
                label = it,
                isError = isError
            )
        },
        onValueChange = remember(onInputChange) { { inputText: String -> onInputChange(inputText) } },
        modifier = modifier,
        enabled = enabled,
        value = value,
        suffix = suffix,
        hint = hint,
        maxLines = maxLines,
        capitalization = capitalization,
        maxLength = maxLength,
        singleLine = singleLine,
        focusable = focusable,
        eventSink = eventSink,
        onClick = onClick,
        focusRequester = focusRequester,
        keyboardType = keyboardType,
        imeAction = imeAction,
        onValueChangeClearFocus = onValueChange,
        contentPadding = contentPadding,
        errorText = null,
        readOnly = false,
    )
}

/**
 * Mirrors InputField, but the value is a TextValue and onValueChange receives a TextValue, while
 * onInputChange still receives only the String.
 */
@Composable
public fun TextValueInputField(
    modifier: Modifier = Modifier,
    value: TextValue,
    hint: String,
    enabled: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(),
    label: String? = null,
    suffix: String = "",
    isError: Boolean = false,
    maxLength: Int? = null,
    singleLine: Boolean = false,
    eventSink: EventSink = remember { EventSinkFactory.currentEventSink },
    capitalization: Capitalization = Capitalization.NONE,
    focusRequester: FocusRequester? = null,
    keyboardType: KeyboardKind = KeyboardKind.Default,
    imeAction: ImeKind = ImeKind.Default,
    focusable: Boolean = true,
    maxLines: Int = 1,
    onClick: (() -> Unit)? = null,
    onValueChange: (TextValue) -> Unit = {},
    onInputChange: (String) -> Unit = {},
) {
    // The call matches InputField's, so a change to one wrapper's parameter mapping usually needs
    // the same change in the other.
    BaseTextValueInput(
        label = label?.let {
            // A String label is styled through InputFieldDefaults.label with the isError flag; a
            // null label passes null through.
            InputFieldDefaults.label(
                label = it,
                isError = isError
            )
        },
        onValueChange = remember(onInputChange) { { inputText: String -> onInputChange(inputText) } },
        modifier = modifier,
        enabled = enabled,
        value = value,
        suffix = suffix,
        hint = hint,
        maxLines = maxLines,
        capitalization = capitalization,
        maxLength = maxLength,
        singleLine = singleLine,
        focusable = focusable,
        eventSink = eventSink,
        onClick = onClick,
        focusRequester = focusRequester,
        keyboardType = keyboardType,
        imeAction = imeAction,
        onValueChangeClearFocus = onValueChange,
        contentPadding = contentPadding,
        errorText = null,
        readOnly = false,
    )
}

/**
 * Takes a ready-made AnnotatedText label and passes it on unchanged, so there is no isError
 * styling. paddingValues has no default and must be supplied.
 */
@Composable
public fun LabeledInputField(
    value: String,
    hint: String,
    enabled: Boolean = false,
    paddingValues: PaddingValues,
    label: AnnotatedText,
    suffix: String = "",
    maxLength: Int? = null,
    singleLine: Boolean = false,
    capitalization: Capitalization = Capitalization.NONE,
    focusRequester: FocusRequester? = null,
    keyboardType: KeyboardKind = KeyboardKind.Default,
    imeAction: ImeKind = ImeKind.Default,
    focusable: Boolean = true,
    maxLines: Int = 1,
    onClick: (() -> Unit)? = null,
    onValueChange: (String) -> Unit = {},
    onInputChange: (String) -> Unit = {},
) {
    // Neither modifier nor eventSink is passed here, so BaseInput's own defaults for those
    // parameters apply.
    BaseInput(
        label = label,
        onValueChange = remember(onInputChange) { { inputText: String -> onInputChange(inputText) } },
        enabled = enabled,
        value = value,
        suffix = suffix,
        hint = hint,
        maxLines = maxLines,
        capitalization = capitalization,
        maxLength = maxLength,
        singleLine = singleLine,
        focusable = focusable,
        onClick = onClick,
        focusRequester = focusRequester,
        keyboardType = keyboardType,
        imeAction = imeAction,
        onValueChangeClearFocus = onValueChange,
        contentPadding = paddingValues,
        errorText = null,
        readOnly = false,
    )
}
