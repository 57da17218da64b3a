package app.promo

import app.loyalty.generation.R

/**
 * The promo-code generation form's fields, in the form's order; the name and the phone are required
 * (the server's first_name and phone).
 */
enum class FormField(val labelResId: Int) {
    SURNAME(R.string.generation_field_surname),
    NAME(R.string.generation_field_name),
    PATRONYMIC(R.string.generation_field_patronymic),
    PHONE(R.string.generation_field_phone);

    fun isRequired(): Boolean = this == NAME || this == PHONE
}
