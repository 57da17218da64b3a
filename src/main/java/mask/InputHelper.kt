/*
 * Collects helpers shared by input fields: handling of the IME done action, border colour, label
 * styling, content padding and the choice of visual transformation for an InputVisualState. onDone
 * and keyboardActions share one path. The caller's completion callback runs first, and focus is
 * then moved or cleared through clearFocus.
 */
package mask

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.network3.StyledText
import app.network3.TextFormatter
import app.topup.InputVisualState
import ui.theme2.AppTheme

internal object InputHelper {

    fun onDone(
        focusManager: FocusManager,
        focusDirection: FocusDirection?,
        doOnCompleted: () -> Unit
    ) {
        // The callback runs before clearFocus, so it still sees the field focused.
        doOnCompleted()
        clearFocus(focusManager, focusDirection)
    }

    @Composable
    fun FocusState?.getBorderColor(
        isEnabled: Boolean,
        isError: Boolean,
        isValid: Boolean,
    ): Color {
        // The first matching branch wins, so the error colour overrides focus and focus overrides
        // the valid colour; a null FocusState counts as unfocused.
        return when {
            isError -> AppTheme.colors.error
            this?.isFocused == true -> AppTheme.colors.focused
            isEnabled && isValid -> AppTheme.colors.valid
            else -> Color.Transparent
        }
    }

    fun keyboardActions(
        focusManager: FocusManager,
        focusDirection: FocusDirection?,
        doOnCompleted: () -> Unit,
    ): KeyboardActions {
        return KeyboardActions(onDone = { onDone(focusManager, focusDirection, doOnCompleted) })
    }

    @Composable
    fun String.toLabel(required: Boolean): AnnotatedString {
        if (required) {
            val text = "$this *"
            // Only the appended asterisk is passed to TextFormatter.markText as
            // StyledText.AccentText.
            return with(TextFormatter) { text.markText(arrayOf(StyledText.AccentText("*"))) }
        }
        return AnnotatedString.Builder().apply {
            append(this@toLabel)
        }.toAnnotatedString()
    }

    /**
     * The label as shown above an input: in the error colour while [isError].
     */
    @Composable
    fun label(text: String, isError: Boolean): AnnotatedString =
        if (isError) AnnotatedString(text, SpanStyle(color = AppTheme.colors.error)) else AnnotatedString(text)

    fun FocusState?.contentPadding(inputState: TextFieldValue, label: AnnotatedString?): PaddingValues {
        // When a label exists and the field has text or focus, only 8 dp of bottom padding is
        // applied; otherwise 14 dp pads both top and bottom.
        return if (label != null && (inputState.isNotEmpty() || this?.isFocused == true)) {
            PaddingValues(bottom = 8.dp)
        } else {
            PaddingValues(vertical = 14.dp)
        }
    }

    fun InputVisualState.visualTransformation(): VisualTransformation {
        // Both wallet states use CurrencyVisualTransformation and differ only in whether cents are
        // shown; every other state except NONE falls through to MaskedVisualTransformation.
        return when (this) {
            InputVisualState.NONE -> VisualTransformation.None
            InputVisualState.WALLET_EXACT -> CurrencyVisualTransformation(showCents = true)
            InputVisualState.WALLET -> CurrencyVisualTransformation(showCents = false)
            else -> MaskedVisualTransformation(this)
        }
    }

        /**
         * Moves focus in [focusDirection] if it is given, otherwise clears focus.
         */
        fun clearFocus(manager: FocusManager, focusDirection: FocusDirection?): Boolean {
            if (focusDirection != null) {
                // Returns moveFocus's result, so false means focus could not move in that
                // direction; clearing focus always reports true.
                return manager.moveFocus(focusDirection)
            } else {
                manager.clearFocus()
                return true
            }
        }
}
