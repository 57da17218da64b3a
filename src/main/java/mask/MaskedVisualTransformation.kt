package mask

import app.topup.InputVisualState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Formats the value with [MaskFormatter] and maps cursor offsets around the inserted mask characters.
 */
class MaskedVisualTransformation(private val maskType: InputVisualState) : VisualTransformation {
    /**
     * The stored text holds only the raw characters, and the masked form exists only for display.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        val processValue = text.text
        val outputValue = MaskFormatter.applyMask(processValue, maskType)
        return TransformedText(AnnotatedString(outputValue), MaskOffsetMapping(processValue, outputValue))
    }

    private val maskChars = arrayOf(' ')
    /**
     * Each masked character that is not in maskChars counts as one original character, in the same
     * order.
     */
    private inner class MaskOffsetMapping(private val originalText: String, private val maskedText: String) : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            // If cursor is at the beginning of field
            if (offset <= 0) return 0
            // If cursor is at the end of the field
            if (offset >= originalText.length) return maskedText.length
            // General case, cursor is in the middle
            var originalNonMaskCount = 0
            var targetOffset = 0
            // Walks the masked text until offset such characters have passed. For example, "123
            // 456" with offset 4 gives 5.
            while (originalNonMaskCount < offset && targetOffset < maskedText.length) {
                if (maskedText[targetOffset] !in maskChars) originalNonMaskCount += 1
                targetOffset += 1
            }
            return targetOffset
        }

        // Counts the non-space characters before the offset. For example, "123 456" with offset 4
        // gives 3.
        override fun transformedToOriginal(offset: Int): Int {
            // If cursor is at the beginning of field
            if (offset <= 0) return 0
            // If cursor is at the end of the field
            if (offset >= maskedText.length) return originalText.length
            // General case, cursor is in the middle
            return maskedText.take(offset).count { it !in maskChars }
        }
    }
}
