/*
 * Shows a raw amount as a grouped integer part, an optional comma with up to two cents digits, and
 * a currency suffix, without changing the stored text. Each call to filter rebuilds the display
 * string from scratch. Its OffsetMapping closes over both the raw and the displayed strings, so
 * cursor positions can be translated between them.
 */
package mask

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class CurrencyVisualTransformation(private val showCents: Boolean): VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val processValue = text.text

        if (processValue.isEmpty()) {
            return TransformedText(AnnotatedString(""), OffsetMapping.Identity)
        }

        // only digits are allowed, max seven digits before and two digits after the separator
        val isTrailingSeparator = processValue.endsWith('.') ||processValue.endsWith(',')
        // Only the first two pieces are read, so text after a second separator is ignored; "12,5"
        // gives integer "12" and fraction "5".
        val parts = processValue.split('.', ',')
        var integerPart = parts.getOrNull(0)?.filter { it.isDigit() }?.take(7) ?: ""
        val processedIntegerPart = if (integerPart.isNotEmpty()) {
            // Leading zeros are trimmed and longer parts grouped. For example, "1234567" becomes
            // "1 234 567", while "007" becomes "7".
            if (integerPart.length > 3) {
                // groups of three digits are separated by spaces
                integerPart.trimStart('0').ifEmpty { "0" }.reversed().chunked(3).joinToString(" ").reversed()
            } else {
                // trim leading zeroes keeping one digit at least
                if (integerPart.length > 1) {
                    integerPart = integerPart.trimStart('0')
                    if (integerPart.isEmpty()) {
                        integerPart = "0"
                    }
                }
                integerPart
            }
        } else {
            "0"
        }
        val fractionPart = parts.getOrNull(1)?.filter { it.isDigit() }?.take(2) ?: ""
        val outputValue = buildString {
            append(processedIntegerPart)
            // Without showCents, no comma or fraction is shown. With it, a lone trailing separator
            // still yields "12," so the comma appears while typing.
            if ((fractionPart.isNotEmpty() || isTrailingSeparator) && showCents) {
                append(',')
                if (parts.size > 1) append(fractionPart)
            }
            // processedIntegerPart is at least "0", so this two-character suffix is appended every
            // time; the offset mapping below relies on that.
            if (processedIntegerPart.isNotEmpty() || fractionPart.isNotEmpty()) append(" ₽")
        }

        val offsetTranslator = object : OffsetMapping {

            override fun originalToTransformed(offset: Int): Int {
                val integerLength = kotlin.math.min(offset, processedIntegerPart.length)
                val spaceCount = if (integerLength != 0) integerLength / 3 else 0
                // Clamps to the end of the number, before the suffix. For "1234" shown as "1 234
                // ₽", offset 4 gives 4 + 4/3 = 5, right after "4".
                val outputLength = if (outputValue.isEmpty()) 0 else outputValue.length - 2
                return (offset + spaceCount).coerceIn(0, outputLength)
            }

            override fun transformedToOriginal(offset: Int): Int {
                val offset = if (outputValue.contains(' ')) {
                    // Every space before the cursor, including the one before the suffix, is a
                    // display-only character and is subtracted.
                    offset - outputValue.substring(0, offset).count { it == ' ' }
                } else offset

                return offset.coerceIn(0, processValue.length)
            }
        }

        return TransformedText(AnnotatedString(outputValue), offsetTranslator)
    }
}
