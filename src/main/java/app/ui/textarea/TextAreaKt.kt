package app.ui.textarea

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import input.HintDecoration
import input.LabelDecoration
import input.utils.InputDefaults
import input.utils.hasText
import theme.AppTheme
import theme.ShapePalette

/**
 * Composable for a multiline input field with border, optional label,
 * hint text, and character counter when [maxLength] is specified.
 *
 * @param value Current input value as a String. If `null`, the internally kept text is not overwritten.
 * @param label Optional label; while the field is focused or has text it is shown above the field.
 * @param hint Hint text inside the field.
 * @param contentPadding Padding around the field and its supporting text.
 * @param supportingText Optional extra message shown below the field (e.g. caption or error).
 * @param isError If `true`, field is styled for error state.
 * @param maxLength Optional maximum number of characters (with character counter in UI).
 * @param enabled If `false`, field is disabled and drawn semi-transparent.
 * @param maxLines Max number of visible lines. If more content, text is scrollable.
 * @param scrollToFocusedLine If `true`, the focused field is brought into view when its line count changes.
 * @param onValueChange Callback invoked when value changes.
 * @param onTextClick Callback invoked with the current text on the keyboard action.
 */
@Composable
fun TextArea(
    value: String? = null,
    label: AnnotatedString?,
    hint: String,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    supportingText: String? = null,
    isError: Boolean = false,
    maxLength: Int? = null,
    enabled: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    scrollToFocusedLine: Boolean = false,
    onValueChange: (String) -> Unit = { },
    onTextClick: (String) -> Unit = { },
) {

    // The field keeps its own TextFieldValue so that cursor and selection survive recomposition.
    // Only the text is replaced from the caller, and the kept selection and composition are
    // carried over.
    val valueState = remember { mutableStateOf(TextFieldValue("")) }
    // A non-null value overwrites the text on every recomposition, so the caller's string wins
    // over typed text. With null, typed text stays in the internal state.
    value?.let { valueState.value = valueState.value.copy(text = it) }

    var interactionState by remember { mutableStateOf<FocusState?>(null) }
    var isOverLimit by remember { mutableStateOf(false) }
    // This is recomputed from the kept text on each recomposition. Only a length strictly above
    // the limit counts, so 121 characters with maxLength 120 is over and 120 is not. Text past the
    // limit is kept and only flagged.
    isOverLimit = maxLength?.let { valueState.value.text.length > it } ?: false
    val currentLength = valueState.value.text.length
    // For example, 12 characters with maxLength 100 gives "12 /100". It is null when no limit is
    // set.
    val counterText = maxLength?.let { "$currentLength /$it" }

    // Going over the limit forces error styling on the border, the counter and the supporting
    // text, even when isError is false.
    val effectiveError = isError || isOverLimit

    // Border: error state first, then focus, otherwise none
    val borderColor = when {
        // Error takes precedence over focus, so a focused field that is over the limit still gets
        // the error border.
        effectiveError -> AppTheme.colors.error
        interactionState?.isFocused == true -> AppTheme.colors.primary
        else -> Color.Unspecified
    }

    val focusManager = LocalFocusManager.current
    // This reads valueState when invoked, so the callback gets the current text rather than the
    // text from when the lambda was remembered. It is rebuilt only when onTextClick changes.
    val onImeAction = remember(onTextClick) { { onTextClick(valueState.value.text) } }
    val keyboardActions = InputDefaults.keyboardActions(focusManager, null, onImeAction)
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // Bring the focused field into view when its line count changes
    if (scrollToFocusedLine) {
        // This counts explicit newlines only, so soft-wrapped lines do not change it. Empty text
        // gives 1 and "a\nb" gives 2. derivedStateOf restarts the effect only when this count
        // changes, not on every keystroke.
        val lineCount by remember { derivedStateOf { valueState.value.text.count { it == '\n' } + 1 } }

        LaunchedEffect(lineCount) {
            // The effect also runs on first composition. These checks keep an unfocused or
            // single-line field from scrolling.
            if (interactionState?.hasFocus == true && lineCount > 1) {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }

    // contentPadding surrounds both the field and the supporting text, not the field alone.
    Column(modifier = Modifier.padding(contentPadding)) {
        // Main input field
        BasicTextField(
            value = valueState.value,
            onValueChange = { tfv ->
                isOverLimit = maxLength?.let { value != null && value.length > it } ?: false
                valueState.value = tfv
                if (tfv.text != value) onValueChange(tfv.text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .border(2.dp, borderColor, ShapePalette.shapes.medium)
                .background(AppTheme.colors.surface, ShapePalette.shapes.medium)
                .then(if (scrollToFocusedLine) Modifier.bringIntoViewRequester(bringIntoViewRequester) else Modifier)
                .onFocusChanged { focusState -> interactionState = focusState }
                .then(if (!enabled) Modifier.alpha(0.5f) else Modifier),
            enabled = enabled,
            textStyle = TextStyle(
                color = AppTheme.colors.onSurface,
                fontSize = 16.sp
            ),
            keyboardActions = keyboardActions,
            singleLine = false,
            maxLines = maxLines,
            cursorBrush = SolidColor(AppTheme.colors.accent),
            decorationBox = { innerTextField ->
                InputDecorationBox(
                    label = label,
                    hint = hint,
                    value = valueState.value,
                    state = interactionState,
                    isError = effectiveError,
                    counterText = counterText,
                    content = { innerTextField() }
                )
            },
        )

        // Supporting text below
        supportingText?.let { InfoMessage(it, effectiveError) }
    }
}

/**
 * Composable that wraps the input field with optional label, hint, and character counter.
 * Shows the label row with the counter while the field is focused or has text, otherwise the label inside.
 */
@Composable
private fun InputDecorationBox(
    label: AnnotatedString?,
    hint: String,
    value: TextFieldValue,
    state: FocusState?,
    isError: Boolean,
    counterText: String?,
    content: @Composable () -> Unit,
) {
    // The label moves above the field while it is focused or holds text. Otherwise it sits inside
    // as a placeholder.
    val visibleLabel = (state?.isFocused == true || value.hasText())
    val contentPadding = InputDefaults.contentPadding(state, value, label)

    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.fillMaxHeight()) {
            // The counter is drawn only inside LabelRow. Without a label, or while an empty field
            // is unfocused, no counter is shown even when maxLength is set.
            if (label != null) {
                if (visibleLabel) {
                    LabelRow(label, isError, counterText)
                    HintDecoration(hint, contentPadding, value, content)
                } else {
                    LabelDecoration(label, contentPadding, value, content)
                }
            } else {
                HintDecoration(hint, contentPadding, value, content)
            }
        }
        // Weighted children are measured last, so the spacer takes the width left over by the
        // column.
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Composable for rendering label (left-aligned) and optional character counter (right-aligned).
 * Used when the field is focused or has content.
 */
@Composable
private fun LabelRow(
    label: AnnotatedString,
    isError: Boolean,
    counterText: String?
) {
    Row(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left side: Label
        Text(
            text = label,
            color = AppTheme.colors.onSurfaceVariant,
            style = AppTheme.typography.bodySmall
        )

        // Right side: character counter
        Spacer(Modifier.weight(1f))

        counterText?.let { counter ->
            Text(
                text = counter,
                color = if (isError) {
                    // isError here is the combined error, so the counter also turns red for a
                    // caller-set error, not only for going over the limit.
                    AppTheme.colors.textError
                } else {
                    AppTheme.colors.onSurfaceVariant
                },
                style = AppTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Composable for optional message shown below the text field.
 * Typically used for helper text or error feedback.
 */
@Composable
private fun InfoMessage(
    text: String,
    isError: Boolean
) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = if (isError) AppTheme.colors.textError else AppTheme.colors.onSurfaceVariant,
        style = AppTheme.typography.bodySmall,
        textAlign = TextAlign.Start
    )
}
