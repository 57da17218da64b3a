package app.format

/**
 * Shows a Russian number the way the phone mask of app.config.Formatters writes it,
 * "+7 [000] [000]-[00]-[00]": "+79001234567" and "89001234567" give "+7 900 123-45-67".
 * Any other number is returned unchanged.
 */
object PhoneFormatter {
    fun formatPhoneNumber(phone: String): String {
        val digits = phone.filter { it.isDigit() }
        if (digits.length != 11 || (digits[0] != '7' && digits[0] != '8')) return phone
        return "+7 ${digits.substring(1, 4)} ${digits.substring(4, 7)}-${digits.substring(7, 9)}-${digits.substring(9, 11)}"
    }
}
