/*
 * Builds a masked, bordered text input in two forms. BaseInput keeps its own TextFieldValue and
 * reports plain text. BaseInputValue leaves the whole TextFieldValue to its caller. Both pass each
 * typed value through the mask and accept it only when the length check passes. They call
 * doOnCompleted on the keyboard action, when focus is lost and, if completeOnFilled is set, when
 * the masked text reaches its maximum length. Focus state recorded by onFocusChanged drives the
 * border, the label and the trailing icon. LaunchedEffectUpdateFocus, backed by
 * FocusInteractionCollector, puts focus back after saved state is restored.
 */
package ui.input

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
import common.RowSpacer
import effects.CallbackEffect
import mask.InputHelper
import mask.MaskFormatter
import helpers.applyMask
import helpers.isLengthReached
import helpers.isNotEmpty
import kotlinx.coroutines.delay
import logging.Logger
import app.topup.InputVisualState
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes

/**
 * Local-state variant: the caller supplies only the text, while the cursor and selection live here
 * so they survive recomposition and saved-state restore. Typed input goes through
 * onTypedValueChangedAction and reaches onValueChange only when its text differs from what is
 * held.
 */
@Composable
fun BaseInput(
    value: String,
    label: AnnotatedString?,
    hint: String,
    leadingText: String?,
    leadingIcon: Int?,
    paddingValues: PaddingValues,
    errorMessage: String,
    isValid: Boolean,
    focusDirection: FocusDirection?,
    maskType: InputVisualState,
    keyboardType: KeyboardType,
    capitalization: KeyboardCapitalization,
    enabled: Boolean,
    completeOnFilled: Boolean,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    maxLines: Int = 1,
    onClearClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    doOnCompleted: (String) -> Unit,
) {
    // Initial value, used only when nothing was saved: empty text with the cursor at position 0.
    val defaultValue = TextFieldValue(text = "", selection = TextRange.Zero)
    // Saved with getTextFieldValueSaver so the selection survives recreation; of this state only
    // the selection really carries over between recompositions, because the text is reset from
    // value right below.
    var textFieldValue by rememberSaveable(stateSaver = getTextFieldValueSaver()) {
        mutableStateOf(defaultValue)
    }
    // The external text always wins, the saved selection is kept
    textFieldValue = textFieldValue.copy(text = value)

    // Null until onFocusChanged first reports; completeOnLostFocus uses that null to tell the
    // first report apart from a real loss of focus.
    var focusState by remember { mutableStateOf<FocusState?>(null) }
    val tabFocusRequest = remember { FocusRequester() }
    // Requests focus again after a restore if the field was focused, using the shared
    // interactionSource and tabFocusRequest.
    LaunchedEffectUpdateFocus(tabFocusRequest, interactionSource)

    val focusManager = LocalFocusManager.current
    // Any non-empty message turns on the error state: the border colour input, the trailing error
    // icon and the message under the field.
    val errorMsg = errorMessage.isNotEmpty()

    val borderColor = InputHelper.borderColor(
        focusState,
        isValid,
        errorMsg,
        textFieldValue.isNotEmpty(maskType),
    )
    // The lambda reads textFieldValue through its state delegate when the action fires, so it
    // completes with the text shown at that moment.
    val keyboardActions = InputHelper.keyboardActions(focusManager, focusDirection) {
        doOnCompleted(textFieldValue.text)
    }
    // No imeAction is given here, so the keyboard keeps the KeyboardOptions default, unlike
    // BaseInputValue which derives one from keyboardActions.
    val keyboardOptions = KeyboardOptions(
        capitalization = capitalization,
        keyboardType = keyboardType,
    )

    // Completes the input when it loses a focus it had before
    fun completeOnLostFocus(newFocusState: FocusState) {
        // onFocusChanged also reports once when first attached; the null check skips that report,
        // and after it every report that is not focused calls doOnCompleted.
        if (!newFocusState.isFocused && focusState != null) {
            doOnCompleted(textFieldValue.text)
        } else {
            Logger.debug("Input focus state is: $newFocusState")
        }
        // Stored only after the check so the check sees the previous state; this state also drives
        // borderColor, InputBody and the trailing icon.
        focusState = newFocusState
    }

    fun updateTextValue(newValue: TextFieldValue) {
        // Selection-only changes, such as moving the cursor, update local state without calling
        // onValueChange.
        if (textFieldValue.text != newValue.text) {
            onValueChange(newValue.text)
        }
        // Skipping an equal value avoids writing the state again.
        if (textFieldValue != newValue) {
            textFieldValue = newValue
        }
    }

    fun onTypedValueChangedAction(typedTextValue: TextFieldValue) {
        // The raw typed value is masked first; the length limit then comes from MaskFormatter for
        // that masked text and maskType.
        val maskedText = typedTextValue.applyMask(maskType)
        val maskedTextValue = MaskFormatter.maxLength(maskedText.text, maskType)
        val isMaxLengthReached = maskedText.isLengthReached(length = maskedTextValue)
        val isFullMaskedValue = completeOnFilled && maskedText.text.length == maskedTextValue

        // When the check fails the typed change is dropped, so the controlled field keeps showing
        // its previous value.
        if (isMaxLengthReached) {
            updateTextValue(maskedText)
        }

        // Independent of the check above. Example: with a limit of 10 and completeOnFilled true,
        // typing the tenth character calls doOnCompleted with the 10-character masked text, and
        // losing focus later completes again.
        if (isFullMaskedValue) {
            doOnCompleted(maskedText.text)
        }
    }

    // The caller's modifier comes first, then a 2 dp border whose colour follows focus, validity,
    // error and emptiness, and the theme background; onFocusChanged feeds completeOnLostFocus,
    // disabledAlpha halves opacity when disabled, and focusRequester lets
    // LaunchedEffectUpdateFocus refocus this field.
    val textFieldModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .border(
            width = 2.dp,
            color = borderColor,
            shape = ThemeShapes.small,
        )
        .background(
            AppTheme.colors.background,
            shape = ThemeShapes.small,
        )
        .onFocusChanged(::completeOnLostFocus)
        .disabledAlpha(enabled)
        .focusRequester(tabFocusRequest)

    // The paddingValues wrap both the field and the error message below it.
    Column(modifier = Modifier.padding(paddingValues)) {
        // singleLine is derived from maxLines, so only a maxLines of 1 gives a single-line field.
        BasicTextField(
            value = textFieldValue,
            onValueChange = { typedTextValue -> onTypedValueChangedAction(typedTextValue) },
            modifier = textFieldModifier,
            enabled = enabled,
            textStyle = TextStyle(color = AppTheme.colors.textPrimary, fontSize = 16.sp),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            visualTransformation = InputHelper.visualTransformation(maskType),
            interactionSource = interactionSource,
            cursorBrush = SolidColor(AppTheme.colors.cursor),
            decorationBox = { innerTextField ->
                InputDecorationBox(
                    label = label,
                    hint = hint,
                    leadingText = leadingText,
                    leadingIcon = leadingIcon,
                    value = textFieldValue,
                    focusState = focusState,
                    isValid = isValid,
                    maskType = maskType,
                    onClearClick = onClearClick,
                    isError = errorMsg,
                    innerTextField = innerTextField,
                )
            },
        )

        if (errorMsg) {
            ErrorMessage(errorMessage)
        }
    }
}

/**
 * Hoisted variant: the caller owns the whole TextFieldValue, selection included, and must pass
 * back what onValueChange delivers or edits will not show. Unlike BaseInput, onValueChange fires
 * for every accepted change, including selection-only moves.
 */
@Composable
fun BaseInputValue(
    value: TextFieldValue,
    label: AnnotatedString?,
    hint: String,
    leadingText: String?,
    leadingIcon: Int?,
    paddingValues: PaddingValues,
    errorMessage: String,
    isValid: Boolean,
    focusDirection: FocusDirection?,
    maskType: InputVisualState,
    keyboardType: KeyboardType,
    capitalization: KeyboardCapitalization,
    enabled: Boolean,
    completeOnFilled: Boolean,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    maxLines: Int = 1,
    onClearClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    onValueChange: (TextFieldValue) -> Unit,
    doOnCompleted: (String) -> Unit,
) {
    var focusState by remember { mutableStateOf<FocusState?>(null) }
    val tabFocusRequest = remember { FocusRequester() }
    LaunchedEffectUpdateFocus(tabFocusRequest, interactionSource)

    val focusManager = LocalFocusManager.current
    val errorMsg = errorMessage.isNotEmpty()

    val borderColor = InputHelper.borderColor(
        focusState,
        isValid,
        errorMsg,
        value.isNotEmpty(maskType),
    )
    val keyboardActions = InputHelper.keyboardActions(focusManager, focusDirection) {
        doOnCompleted(value.text)
    }
    // Next wins over Done when both actions are set; with neither, the keyboard shows its default
    // action.
    val imeAction = when {
        keyboardActions.onNext != null -> ImeAction.Next
        keyboardActions.onDone != null -> ImeAction.Done
        else -> ImeAction.Default
    }
    val keyboardOptions = KeyboardOptions(
        capitalization = capitalization,
        keyboardType = keyboardType,
        imeAction = imeAction,
    )

    // Completes the input when it loses a focus it had before
    fun completeOnLostFocus(newFocusState: FocusState) {
        if (!newFocusState.isFocused && focusState != null) {
            // Completes with the value the caller currently passes in.
            doOnCompleted(value.text)
        } else {
            Logger.debug("Input focus state is: $newFocusState")
        }
        focusState = newFocusState
    }

    val textFieldModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .border(
            width = 2.dp,
            color = borderColor,
            shape = ThemeShapes.small,
        )
        .background(
            AppTheme.colors.background,
            shape = ThemeShapes.small,
        )
        .onFocusChanged(::completeOnLostFocus)
        .disabledAlpha(enabled)
        .focusRequester(tabFocusRequest)

    Column(modifier = Modifier.padding(paddingValues)) {
        BasicTextField(
            value = value,
            onValueChange = { newTypedValue ->
                val maskedText = newTypedValue.applyMask(maskType)
                val maskedTextValue = MaskFormatter.maxLength(maskedText.text, maskType)

                if (maskedText.isLengthReached(length = maskedTextValue)) {
                    // The masked value goes only to the caller; nothing is stored here, so a
                    // rejected change leaves the field as it was.
                    onValueChange(maskedText)
                }

                if (completeOnFilled && maskedText.text.length == maskedTextValue) {
                    // Same rule as BaseInput: reaching the mask's maximum length completes the
                    // input even before focus leaves.
                    doOnCompleted(maskedText.text)
                }
            },
            modifier = textFieldModifier,
            enabled = enabled,
            textStyle = TextStyle(color = AppTheme.colors.textPrimary, fontSize = 16.sp),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            visualTransformation = InputHelper.visualTransformation(maskType),
            interactionSource = interactionSource,
            cursorBrush = SolidColor(AppTheme.colors.cursor),
            decorationBox = { innerTextField ->
                InputDecorationBox(
                    label = label,
                    hint = hint,
                    leadingText = leadingText,
                    leadingIcon = leadingIcon,
                    value = value,
                    focusState = focusState,
                    isValid = isValid,
                    maskType = maskType,
                    onClearClick = onClearClick,
                    isError = errorMsg,
                    innerTextField = innerTextField,
                )
            },
        )

        if (errorMsg) {
            ErrorMessage(errorMessage)
        }
    }
}

/**
 * Picks the label layout: once the field is focused or holds a value the label becomes a caption,
 * otherwise it stands in as the placeholder.
 */
@Composable
private fun InputBody(
    label: AnnotatedString?,
    hint: String,
    maskType: InputVisualState,
    value: TextFieldValue,
    focusState: FocusState?,
    content: @Composable () -> Unit,
) {
    // A null focusState, before any focus report, counts as not focused.
    val isTypedValue = focusState != null && focusState.isFocused
    val showLabel = value.isNotEmpty(maskType) || isTypedValue
    val paddingValues = InputHelper.contentPadding(focusState, value, label)

    Column {
        when {
            label != null ->
                PlaceHolderAndLabel(label, hint, paddingValues, value, showLabel, content)
            else ->
                UnlabeledPlaceholder(hint, paddingValues, value, content)
        }
    }
}

/**
 * Composable that implements the top level input decoration box.
 * @param label The optional label.
 * @param hint The hint text.
 * @param leadingText Optional leading text, shown instead of [leadingIcon].
 * @param leadingIcon Optional leading icon.
 * @param value The TextFieldValue object.
 * @param focusState The last focus state of the input.
 * @param isValid Whether a filled value shows the success icon.
 * @param maskType The mask to apply to the displayed text.
 * @param onClearClick callback of the trailing button.
 * @param isError Whether an error message is displayed.
 * @param innerTextField The text field of the decoration box.
 */
@Composable
private fun InputDecorationBox(
    label: AnnotatedString?,
    hint: String,
    leadingText: String?,
    leadingIcon: Int?,
    value: TextFieldValue,
    focusState: FocusState?,
    isValid: Boolean,
    maskType: InputVisualState,
    onClearClick: (() -> Unit)?,
    isError: Boolean,
    innerTextField: @Composable () -> Unit,
) {
    // Trailing icon priority, checked in order: clear button, error icon, nothing while focused,
    // then the check icon when valid and non-empty. Example: a focused field with an error still
    // shows the error icon, since isError is tested before isFocused.
    val isFocused = focusState != null && focusState.isFocused
    val success = isValid && value.isNotEmpty(maskType)

    Row(
        modifier = Modifier.padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // leadingText wins when both leading values are given.
        if (leadingText != null) {
            LeadingText(leadingText)
        } else if (leadingIcon != null) {
            LeadingIcon(leadingIcon)
        }

        InputBody(label, hint, maskType, value, focusState) {
            innerTextField()
        }

        RowSpacer()

        // Right Icon
        when {
            onClearClick != null -> TrailingClearButton(onClearClick)
            isError -> TrailingErrorIcon()
            // No trailing icon while focused
            isFocused -> {}
            success -> TrailingCheckedIcon()
        }
    }
}

// region internal composables
@Composable
private fun PlaceHolderAndLabel(
    label: AnnotatedString,
    hint: String,
    paddingValues: PaddingValues,
    value: TextFieldValue,
    showLabel: Boolean,
    content: @Composable () -> Unit,
) {
    // With showLabel the label becomes a caption above the hint placeholder; otherwise the label
    // itself is the placeholder and the hint is not passed on.
    if (showLabel) {
        // Create the unlabeled placeholder
        LabelCaption(label)
        UnlabeledPlaceholder(hint, paddingValues, value, content)
    } else {
        // Create the labeled field placeholder
        LabeledPlaceholder(label, paddingValues, value, content)
    }
}

/**
 * Requests focus again when the saved state says the input was focused,
 * tracks the focus interactions and clears the focus through [CallbackEffect].
 */
@Composable
private fun LaunchedEffectUpdateFocus(
    focusRequester: FocusRequester,
    interactionSource: MutableInteractionSource,
) {
    // Saved across recreation: true while the field holds focus, set and cleared by
    // FocusInteractionCollector.
    val pendingState = rememberSaveable { mutableStateOf(false) }
    // Not saved; true only during the refocus window below, so Unfocus events arriving then do not
    // clear pendingState.
    val keyboardModeState = remember { mutableStateOf(false) }

    // Runs once per entry into composition; after a restore with pendingState true it requests
    // focus, then keeps keyboardModeState set for 16 ms before clearing it.
    LaunchedEffect(Unit) {
        if (pendingState.value) {
            keyboardModeState.value = true
            focusRequester.requestFocus()
            delay(16)
            keyboardModeState.value = false
        }
    }

    // Restarts collection if a different interactionSource is passed; collection lasts while this
    // composable stays composed.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect(FocusInteractionCollector(pendingState, keyboardModeState))
    }

    val focusManager = LocalFocusManager.current
    // Hands CallbackEffect a lambda that clears the current focus through LocalFocusManager.
    CallbackEffect {
        focusManager.clearFocus()
    }
}
// endregion

private fun Modifier.disabledAlpha(enabled: Boolean): Modifier =
    if (!enabled) alpha(0.5f) else this

// region default saver
/** Saves text and selection of a [TextFieldValue] as a list. */
@Composable
private fun getTextFieldValueSaver(): Saver<TextFieldValue, List<Any>> =
    Saver(
        save = { value -> listOf(value.text, value.selection.start, value.selection.end) },
        restore = { saved ->
            val text = saved.getOrNull(0) as? String ?: ""
            val start = saved.getOrNull(1) as? Int ?: 0
            val end = saved.getOrNull(2) as? Int ?: 0
            TextFieldValue(text, TextRange(start, end), null)
        },
    )
// endregion
