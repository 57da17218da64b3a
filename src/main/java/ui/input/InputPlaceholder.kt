/*
 * Two placeholder layouts for text fields. Each pads a box, shows a hint at the top start while
 * inputState is empty, and draws the field's own text in the same box. The labeled layout shows an
 * annotated label. The unlabeled one shows a plain hint on a single line in the placeholder
 * colour.
 */
package ui.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import mask.isEmpty
import ui.text.AnnotatedText
import ui.theme2.AppTheme

@Composable
internal fun LabeledPlaceholder(
    label: AnnotatedText,
    paddingValues: PaddingValues,
    inputState: TextFieldValue,
    innerTextField: @Composable () -> Unit,
) {
    val padding = paddingValues
    Box(
        modifier = Modifier.padding(padding),
        contentAlignment = Alignment.TopStart
    ) {
        if (inputState.isEmpty()) {
            LabelHint(label = label)
        }
        // Drawn after the hint, so the editable text and cursor sit above it in the box.
        innerTextField()
    }
}

@Composable
internal fun UnlabeledPlaceholder(
    hint: String,
    paddingValues: PaddingValues,
    inputState: TextFieldValue,
    innerTextField: @Composable () -> Unit
) {
    Box(
        modifier = Modifier.padding(paddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        if (inputState.isEmpty()) {
            Text(
                text = hint,
                style = AppTheme.typography.body,
                color = AppTheme.colors.placeholder,
                maxLines = 1
            )
        }
        // Always drawn, even while the hint is shown, so the field can still take input.
        innerTextField()
    }
}
