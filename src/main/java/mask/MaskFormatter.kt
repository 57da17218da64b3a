/*
 * Turns raw input into its masked display form for each InputVisualState, and reports the expected
 * masked length and the placeholder. The phone and SMS code formatters walk their placeholder
 * string with an index that advances separately from the input position, adding spaces where the
 * placeholder has them. With trim, those spaces are stripped again to give the compact stored
 * value.
 */
package mask

import android.text.TextUtils
import app.config.Formatters
import app.topup.InputVisualState

/**
 * Applies a mask and probably formats the text depending on a mask type.
 */
object MaskFormatter {

    fun placeholder(mask: InputVisualState) = when (mask) {
        InputVisualState.PHONE -> "+7 999 999 99 99"
        InputVisualState.SMS_CODE -> " • • • • "
        else -> ""
    }

    fun maskedLength(text: String, mask: InputVisualState) = when (mask) {
        // The phone length depends on the text itself (see countPlaceholders), while the SMS code
        // length is fixed by its placeholder at four bullets.
        InputVisualState.PHONE -> text.countPlaceholders()
        InputVisualState.SMS_CODE -> placeholder(mask).bulletCount()
        else -> 0
    }

    fun applyMask(text: String, mask: InputVisualState, trim: Boolean = false) = when (mask) {
        InputVisualState.PHONE -> text.formatPhoneNumber(trim)
        InputVisualState.SMS_CODE -> text.formatSMSCode(trim)
        InputVisualState.INTEGER -> text.withSpaces(trim)
        InputVisualState.HIDDEN -> text.hideAll()
        else -> text
    }

    private fun String.hideAll() = " • ".repeat(this.length)

    /**
     * Returns bullet count in sms code mask [InputVisualState.SMS_CODE]
     */
    private fun String.bulletCount(): Int = this.count{ it == '•' }

    /**
     * Returns the number of phone mask characters the input takes,
     * counting the [maskPrefix] characters too when the text starts with it
     */
    private fun String.countPlaceholders(maskPrefix: String = "+7"): Int {
        val patternDefault = placeholder(InputVisualState.PHONE)
        val patternFirstChar = "$maskPrefix${"9"}"

        return if (startsWith(maskPrefix)) {
            // For input starting with "+7", the '+', the '7' and the ten '9's count, giving 12;
            // otherwise only the ten '9's count, giving 10.
            patternDefault.count { patternFirstChar.contains(it) }
        } else {
            patternDefault.count { "9".contains(it) }
        }
    }

    private fun String.formatSMSCode(trim: Boolean): String {
        val text = this.digitsOnly()
        val placeHolder = placeholder(InputVisualState.SMS_CODE)

        var out = ""

        var index = 0
        val length = placeHolder.bulletCount()

        // Each placeholder step here lands on a space, so "1234" becomes " 1 2 3 4"; digits beyond
        // the fourth are dropped.
        for (i in 0 until kotlin.math.min(length, text.length)) {
            val maskStep = placeHolder[index].toString()
            if (maskStep == "•") {
                out += text[i]
            } else if (maskStep == " ") {
                out += " ${text[i]}"
                index += 1
            }
            index += 1
        }
        return if (trim) out.replace(" ", "") else out
    }

    /**
     * Formats phone number according to the `+7 999 999 99 99` mask
     *
     * @param trim are spaces removed
     */
    private fun String.formatPhoneNumber(trim: Boolean): String {
        val text = Formatters.normalizePhone(this)

        val mask = placeholder(InputVisualState.PHONE)
        val maskLength = text.countPlaceholders(maskPrefix = "+7")
        var index = 0
        var outText = ""

        for (i in 0 until kotlin.math.min(text.length, maskLength)) {
            val maskStep = mask[index].toString()

            // For "+79991234567", the '+' and '7' match literally and each space in the mask is
            // inserted before the next digit, giving "+7 999 123 45 67".
            if (maskStep == "9" || maskStep == "${text[i]}") {
                outText += text[i]
            } else if (maskStep == " ") {
                outText += " ${text[i]}"
                index += 1
            } else {
                // Input without the +7 prefix reaches this branch at the leading '+'. "+7 " is
                // inserted before the first digit and index jumps to the first '9' slot, so
                // "9991234567" also becomes "+7 999 123 45 67".
                val maskStepWithNumber = "+7 ${text[i]}"
                index = maskStepWithNumber.lastIndex
                outText += maskStepWithNumber
            }

            index += 1
        }

        return if (trim) outText.replace(" ", "") else outText
    }

    private fun String.digitsOnly(): String {
        // Any non-digit character empties the whole code instead of being filtered out.
        return this.takeIf { TextUtils.isDigitsOnly(it) } ?: ""
    }

    private fun String.withSpaces(trim: Boolean): String {
        val digits = replace(" ", "")
        if (trim) {
            return digits
        }
        // groups of three digits counted from the end are separated by spaces
        return digits.reversed().chunked(3).joinToString(" ").reversed()
    }
}
