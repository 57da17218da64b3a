package mask

import app.topup.InputVisualState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

fun TextFieldValue.isEmpty() = text.isEmpty()

fun TextFieldValue.isNotEmpty() = text.isNotEmpty()

fun TextFieldValue.isComplete(maskType: InputVisualState): Boolean {
    val maskedLength = MaskFormatter.maskedLength(text, maskType)
    // A maskedLength of 0 means the mask has no fixed length, so any non-empty text counts as
    // complete.
    return isNotEmpty() && (maskedLength == 0 || (text.length == maskedLength))
}

/**
 * This is true while the text is at most maxLength long, and a maxLength of 0 disables the limit.
 */
fun TextFieldValue.isLengthReached(maxLength: Int): Boolean = text.length <= maxLength || maxLength == 0

fun TextFieldValue.applyMask(maskType: InputVisualState): TextFieldValue {
    // Other masks are applied with trim = true, so the stored value carries no spaces and the
    // visual transformation adds them back on display.
    val processed = when (maskType) {
        InputVisualState.WALLET_EXACT -> formatMaskedText(this, wholePart = true)
        InputVisualState.WALLET -> formatMaskedText(this, wholePart = false)
        else -> MaskFormatter.applyMask(text, maskType, trim = true)
    }
    // In case when this change is done at the end of the text,
    // moves cursor to the end as well
    val cursorMovesToEnd = selection.end == text.length && selection.end == selection.start
    val selection = cursorMovesToEnd.takeIf { it == true }?.let { TextRange(processed.length) } ?: selection
    return copy(text = processed, selection = selection)
}

/**
 * This function formats currency mask
 * doesn't do any padding or any extra characters
 */
private fun formatMaskedText(p: TextFieldValue, wholePart: Boolean): String {
    val digitsPattern = 2
    val maxLength = 7
    val separators = charArrayOf('.', ',')
    // limit = 2 splits only at the first separator, so "1.2.3" gives ["1", "2.3"] and the fraction
    // filters to "23".
    val text = p.text.split(*separators, limit = digitsPattern)
    val textInt = text.getOrNull(0)?.filter { it.isDigit() }?.stripLeadingZeros()?.take(maxLength) ?: ""
    val textFract = text.getOrNull(1)?.filter { it.isDigit() }?.take(digitsPattern) ?: ""
    val isTrailingSeparator = p.text.endsWith('.') ||p.text.endsWith(',')
    val hasMultipleSeparators = p.text.count { it == '.' || it == ',' } > 1
    // When wholePart is false, only the integer digits are returned and the fraction is dropped.
    return if (!wholePart) {
        textInt
    } else {
        when {
            // For example, "1.2." becomes "1.2".
            isTrailingSeparator && hasMultipleSeparators -> {
                // In this case the separator entered last is dropped
                p.text.dropLast(1)
            }

            isTrailingSeparator -> {
                // Keeps the entered decimal separator
                "$textInt."
            }

            textInt.isEmpty() && textFract.isEmpty() -> {
                ""
            }

            textFract.isEmpty() -> {
                textInt
            }

            else -> {
                "$textInt.$textFract"
            }
        }
    }
}

/**
 * For example, "007" becomes "7", "000" becomes "0", and "0" stays unchanged.
 */
private fun String.stripLeadingZeros(): String {
    // strips leading zeroes of a string longer than one character,
    // keeping a single "0" when nothing else is left
    return takeIf { it.length > 1 && startsWith("0") }?.trimStart('0')?.takeIf { it.isNotEmpty() } ?: takeIf { it.length > 1 && startsWith("0") }?.let { "0" } ?: this
}
