package app.promo

import app.loyalty.generation.R

/**
 * A form field's error, with the message shown under the field.
 */
enum class FormError(val messageResId: Int?) {
    COUNT_CHAR(R.string.generation_error_count_char),
    CYRILLIC_ONLY(R.string.generation_error_cyrillic_only),
    PHONE_NOT_CORRECT(R.string.generation_error_phone),
}
