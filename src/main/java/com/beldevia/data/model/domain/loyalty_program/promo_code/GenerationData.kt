/*
 * Holds a person's name parts and phone; only middle and last names may be null.
 */
package com.beldevia.data.model.domain.loyalty_program.promo_code

data class GenerationData(
    val firstName: String,
    val middleName: String?,
    val lastName: String?,
    val phone: String
)
