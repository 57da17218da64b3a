/*
 * Renders a masked text input with a label or hint, leading and trailing decorations, a coloured
 * border and an error line, in two forms. BaseInput keeps its own saveable TextFieldValue, so the
 * caller deals only in strings. BaseInputValue leaves the whole TextFieldValue, selection
 * included, with the caller. In both forms, typed text passes through the mask and a length check
 * before it reaches onValueChange. doOnCompleted fires when the masked text reaches its maximum
 * length (if completeOnFilled is set), on a keyboard action, or when the field loses focus.
 * LaunchedEffectUpdateFocus tracks focus through FocusCollector and asks for focus again after
 * saved state is restored.
 */
package input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * We use a single source of truth via the local variable to not reset cursor or selection
 */
@Composable
fun BaseInput(
    value: String,
    label: AnnotatedString?,
    hint: String,
    hintInsteadOfLabel: Boolean,
    leadingText: String?,
    leadingIcon: Int?,
    paddingValues: PaddingValues,
    errorMessage: String,
    isValid: Boolean,
    focusDirection: FocusDirection?,
    maskType: MaskType,
    keyboardType: KeyboardType,
    capitalization: KeyboardCapitalization,
    enabled: Boolean,
    completeOnFilled: Boolean,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    maxLines: Int = 1,
    onTrailingIconClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    doOnCompleted: (String) -> Unit,
) {
    val emptyValue = TextFieldValue("", TextRange.Zero)
    // The saver keeps text and selection across saved-state restoration; the empty initial value
    // only matters until the caller's text replaces it on the next line.
    var textFieldValue by rememberSaveable(stateSaver = getTextFieldValueSaver()) {
        mutableStateOf(emptyValue)
    }
    // Runs on every recomposition: the caller's string always replaces the stored text while the
    // stored selection is kept, so outside changes to value show up without resetting the
    // selection.
    textFieldValue = textFieldValue.copy(text = value)
    // Stays null until the first focus callback, which lets completeOnLostFocus tell that first
    // report apart from a real loss of focus.
    var inputFocusState by remember { mutableStateOf<FocusState?>(null) }
    val focusRequester = remember { FocusRequester() }

    fun completeOnLostFocus(focusState: FocusState) {
        // Completion fires only when a "not focused" report follows an earlier report; the first
        // report only logs and records the state.
        if (!focusState.isFocused && inputFocusState != null) {
            doOnCompleted(textFieldValue.text)
        } else {
            AppLogger.log("Input focus state is: $focusState")
        }
        inputFocusState = focusState
    }

    fun updateValue(newValue: TextFieldValue) {
        // The caller is notified only when the text differs, so a selection-only change, such as
        // moving the cursor in "abc" from 3 to 1, updates local state without calling
        // onValueChange.
        if (textFieldValue.text != newValue.text) {
            onValueChange(newValue.text)
        }
        if (textFieldValue != newValue) {
            textFieldValue = newValue
        }
    }

    // An edit whose masked text is longer than the maximum is dropped, so the field keeps showing
    // the previous value. Completion is checked separately and fires on any edit whose masked text
    // is exactly maxLength long. With maxLength 4, typing the fourth digit after "123" stores
    // "1234" and then calls doOnCompleted("1234").
    fun handleTypedValue(typedTextValue: TextFieldValue) {
        val maskedValue = typedTextValue.applyMask(maskType)
        val text = maskedValue.text
        val maxLength = MaskUtils.getMaxLength(text, maskType)
        val isLengthValid = maskedValue.isWithinLength(maxLength)
        val isCompleted = completeOnFilled && text.length == maxLength
        if (isLengthValid) {
            updateValue(maskedValue)
        }
        if (isCompleted) {
            doOnCompleted(text)
        }
    }

    // Must receive the same interactionSource that BasicTextField gets below, since focus
    // interactions are read from it.
    LaunchedEffectUpdateFocus(focusRequester, interactionSource)
    val focusManager = LocalFocusManager.current
    val isError = errorMessage.isNotEmpty()
    val borderColor = InputDefaults.borderColor(
        inputFocusState,
        isValid,
        isError,
        textFieldValue.hasInput(maskType)
    )
    // The lambda reads textFieldValue when the action runs, so it reports the text at that moment
    // rather than at composition.
    val keyboardActions = InputDefaults.keyboardActions(focusManager, focusDirection) {
        doOnCompleted(textFieldValue.text)
    }
    // No imeAction is set here, unlike BaseInputValue, so the keyboard keeps its default action.
    val keyboardOptions = KeyboardOptions(
        capitalization = capitalization,
        keyboardType = keyboardType
    )
    // The caller's modifier comes first, so its settings apply outside the border and background.
    // onFocusChanged feeds completeOnLostFocus, and focusRequester lets LaunchedEffectUpdateFocus
    // request focus again.
    val textFieldModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .border(2.dp, borderColor, appShapes.medium)
        .background(AppTheme.colors.inputBackground, appShapes.medium)
        .onFocusChanged(::completeOnLostFocus)
        .disabledAlpha(enabled)
        .focusRequester(focusRequester)
    Column(
        modifier = Modifier.padding(paddingValues)
    ) {
        // Edits go through handleTypedValue instead of straight into state, so masking and the
        // length limit apply before anything is stored.
        BasicTextField(
            value = textFieldValue,
            onValueChange = { typedTextValue -> handleTypedValue(typedTextValue) },
            modifier = textFieldModifier,
            enabled = enabled,
            textStyle = TextStyle(color = AppTheme.colors.textPrimary, fontSize = 16.sp),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            visualTransformation = InputDefaults.visualTransformation(maskType),
            interactionSource = interactionSource,
            cursorBrush = SolidColor(AppTheme.colors.cursor),
            decorationBox = { innerTextField ->
                InputDecorationBox(
                    label = label,
                    hint = hint,
                    hintInsteadOfLabel = hintInsteadOfLabel,
                    leadingText = leadingText,
                    leadingIcon = leadingIcon,
                    value = textFieldValue,
                    focusState = inputFocusState,
                    isValid = isValid,
                    maskType = maskType,
                    onTrailingIconClick = onTrailingIconClick,
                    isError = isError,
                    innerTextField = innerTextField
                )
            }
        )
        if (isError) {
            InputErrorText(errorMessage)
        }
    }
}

/**
 * Same layout and behaviour as BaseInput, but the text state belongs to the caller. Every accepted
 * edit, including selection-only changes, is passed out through onValueChange. The caller must
 * pass that value back in, or the field keeps showing the old value.
 */
@Composable
fun BaseInputValue(
    value: TextFieldValue,
    label: AnnotatedString?,
    hint: String,
    hintInsteadOfLabel: Boolean,
    leadingText: String?,
    leadingIcon: Int?,
    paddingValues: PaddingValues,
    errorMessage: String,
    isValid: Boolean,
    focusDirection: FocusDirection?,
    maskType: MaskType,
    keyboardType: KeyboardType,
    capitalization: KeyboardCapitalization,
    enabled: Boolean,
    completeOnFilled: Boolean,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    maxLines: Int = 1,
    onTrailingIconClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    onValueChange: (TextFieldValue) -> Unit,
    doOnCompleted: (String) -> Unit,
) {
    var inputFocusState by remember { mutableStateOf<FocusState?>(null) }
    val focusRequester = remember { FocusRequester() }

    fun completeOnLostFocus(focusState: FocusState) {
        if (!focusState.isFocused && inputFocusState != null) {
            // Reads value from the current composition, so the text reported on blur is whatever
            // the caller last passed in.
            doOnCompleted(value.text)
        } else {
            AppLogger.log("Input focus state is: $focusState")
        }
        inputFocusState = focusState
    }

    LaunchedEffectUpdateFocus(focusRequester, interactionSource)
    val focusManager = LocalFocusManager.current
    val isError = errorMessage.isNotEmpty()
    val borderColor = InputDefaults.borderColor(
        inputFocusState,
        isValid,
        isError,
        value.hasInput(maskType)
    )
    val keyboardActions = InputDefaults.keyboardActions(focusManager, focusDirection) {
        doOnCompleted(value.text)
    }
    // The IME action follows the callbacks that are provided
    val imeAction = when {
        // Done takes precedence: if both onDone and onNext are set, the key shows Done.
        keyboardActions.onDone != null -> ImeAction.Done
        keyboardActions.onNext != null -> ImeAction.Next
        else -> ImeAction.Default
    }
    val keyboardOptions = KeyboardOptions(
        capitalization = capitalization,
        keyboardType = keyboardType,
        imeAction = imeAction
    )
    val textFieldModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .border(2.dp, borderColor, appShapes.medium)
        .background(AppTheme.colors.inputBackground, appShapes.medium)
        .onFocusChanged(::completeOnLostFocus)
        .disabledAlpha(enabled)
        .focusRequester(focusRequester)
    Column(
        modifier = Modifier.padding(paddingValues)
    ) {
        BasicTextField(
            value = value,
            onValueChange = { newTypedValue ->
                val maskedValue = newTypedValue.applyMask(maskType)
                val text = maskedValue.text
                val maxLength = MaskUtils.getMaxLength(text, maskType)
                if (maskedValue.isWithinLength(maxLength)) {
                    // Unlike updateValue in BaseInput, this hands every accepted value to the
                    // caller, even when only the selection changed.
                    onValueChange(maskedValue)
                }
                if (completeOnFilled && text.length == maxLength) {
                    // Fires on every edit that leaves the masked text at exactly maxLength, after
                    // the caller has received the new value.
                    doOnCompleted(text)
                }
            },
            modifier = textFieldModifier,
            enabled = enabled,
            textStyle = TextStyle(color = AppTheme.colors.textPrimary, fontSize = 16.sp),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            visualTransformation = InputDefaults.visualTransformation(maskType),
            interactionSource = interactionSource,
            cursorBrush = SolidColor(AppTheme.colors.cursor),
            decorationBox = { innerTextField ->
                InputDecorationBox(
                    label = label,
                    hint = hint,
                    hintInsteadOfLabel = hintInsteadOfLabel,
                    leadingText = leadingText,
                    leadingIcon = leadingIcon,
                    value = value,
                    focusState = inputFocusState,
                    isValid = isValid,
                    maskType = maskType,
                    onTrailingIconClick = onTrailingIconClick,
                    isError = isError,
                    innerTextField = innerTextField
                )
            }
        )
        if (isError) {
            InputErrorText(errorMessage)
        }
    }
}

/**
 * wasFocused is saveable and is set and cleared by FocusCollector from the interaction stream;
 * isRequestingFocus is not saveable. The first effect runs once when this enters composition. It
 * asks for focus only when the restored wasFocused shows that the field had focus before.
 */
@Composable
private fun LaunchedEffectUpdateFocus(
    focusRequester: FocusRequester,
    interactionSource: MutableInteractionSource,
) {
    val wasFocused = rememberSaveable { mutableStateOf(false) }
    val isRequestingFocus = remember { mutableStateOf(false) }
    // Restores the focus that the field had before its state was restored
    LaunchedEffect(Unit) {
        if (wasFocused.value) {
            isRequestingFocus.value = true
            focusRequester.requestFocus()
            // While isRequestingFocus is true, FocusCollector ignores Unfocus interactions, so an
            // Unfocus arriving in these 16 ms cannot clear wasFocused.
            delay(16)
            isRequestingFocus.value = false
        }
    }
    // Collection restarts if a different interactionSource is passed in.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect(FocusCollector(wasFocused, isRequestingFocus))
    }
    val focusManager = LocalFocusManager.current
    // Hands OnDispose a lambda that clears focus through the focus manager read just above.
    OnDispose { focusManager.clearFocus() }
}

/**
 * Saves text and selection bounds as a three-item list; for example, "abc" with the cursor at 2
 * becomes ["abc", 2, 2], and the composition range is not saved. On restore, a missing or wrongly
 * typed entry falls back to empty text or position 0.
 */
@Composable
private fun getTextFieldValueSaver(): Saver<TextFieldValue, List<Any>> = Saver(
    save = { value ->
        listOf(value.text, value.selection.start, value.selection.end)
    },
    restore = { saved ->
        val text = saved.getOrNull(0) as? String ?: ""
        val start = saved.getOrNull(1) as? Int ?: 0
        val end = saved.getOrNull(2) as? Int ?: 0
        TextFieldValue(text, TextRange(start, end))
    }
)

/**
 * Leading text wins over a leading icon when both are given. Only one trailing item is shown,
 * chosen in order: the trailing click icon, then the error icon, then nothing while focused, then
 * the success icon for valid input. So a valid, filled field shows no icon while focused and the
 * success icon after it loses focus.
 */
@Composable
private fun InputDecorationBox(
    label: AnnotatedString?,
    hint: String,
    hintInsteadOfLabel: Boolean,
    leadingText: String?,
    leadingIcon: Int?,
    value: TextFieldValue,
    focusState: FocusState?,
    isValid: Boolean,
    maskType: MaskType,
    onTrailingIconClick: (() -> Unit)?,
    isError: Boolean,
    innerTextField: @Composable () -> Unit,
) {
    val isFocused = focusState != null && focusState.isFocused
    val showSuccess = isValid && value.hasInput(maskType)
    Row(
        modifier = Modifier.padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leadingText != null) {
            LeadingText(leadingText)
        } else if (leadingIcon != null) {
            LeadingIcon(leadingIcon)
        }
        InputBody(
            label = label,
            hint = hint,
            hintInsteadOfLabel = hintInsteadOfLabel,
            maskType = maskType,
            value = value,
            focusState = focusState
        ) {
            innerTextField()
        }
        FillWidthSpacer()
        when {
            onTrailingIconClick != null -> TrailingIcon(onTrailingIconClick)
            isError -> ErrorIcon()
            isFocused -> {}
            showSuccess -> SuccessIcon()
        }
    }
}

/**
 * A field is active when it has input or focus. With hintInsteadOfLabel, an inactive field shows
 * only the hint as placeholder, and an active one shows the label with an empty hint; without it,
 * both label and hint are kept. With no label, only the placeholder with the hint is drawn.
 */
@Composable
private fun InputBody(
    label: AnnotatedString?,
    hint: String,
    hintInsteadOfLabel: Boolean,
    maskType: MaskType,
    value: TextFieldValue,
    focusState: FocusState?,
    innerTextField: @Composable () -> Unit,
) {
    val isFocused = focusState != null && focusState.isFocused
    val isActive = value.hasInput(maskType) || isFocused
    val contentPadding = InputDefaults.contentPadding(focusState, value, label)
    val visibleHint = if (isActive && hintInsteadOfLabel) "" else hint
    val visibleLabel = if (!isActive && hintInsteadOfLabel) null else label
    Column {
        if (visibleLabel != null) {
            PlaceHolderAndLabel(
                visibleLabel,
                visibleHint,
                contentPadding,
                value,
                isActive,
                innerTextField
            )
        } else {
            InputPlaceholder(hint, contentPadding, value, innerTextField)
        }
    }
}

/**
 * When active, the label sits above the field and the hint is the placeholder; when inactive, the
 * label itself is drawn as the placeholder.
 */
@Composable
private fun PlaceHolderAndLabel(
    label: AnnotatedString,
    hint: String,
    contentPadding: PaddingValues,
    value: TextFieldValue,
    isActive: Boolean,
    innerTextField: @Composable () -> Unit,
) {
    if (isActive) {
        InputLabel(label)
        InputPlaceholder(hint, contentPadding, value, innerTextField)
    } else {
        InputLabelPlaceholder(label, contentPadding, value, innerTextField)
    }
}

/**
 * Disabled fields are drawn at half opacity; enabled ones get the modifier unchanged.
 */
private fun Modifier.disabledAlpha(enabled: Boolean): Modifier =
    if (!enabled) alpha(0.5F) else this
