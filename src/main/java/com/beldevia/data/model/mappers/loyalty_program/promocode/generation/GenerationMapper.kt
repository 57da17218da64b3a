/*
 * Builds the promo-code generation request body from the domain form, copying the name parts and
 * phone unchanged.
 */
package com.beldevia.data.model.mappers.loyalty_program.promocode.generation

import com.beldevia.data.model.domain.loyalty_program.promo_code.GenerationData
import com.beldevia.data.model.network.loyalty_program.promo_code.generation.GenerationDataNt

fun GenerationData.toNt(): GenerationDataNt = GenerationDataNt(
    firstName = firstName,
    middleName = middleName,
    lastName = lastName,
    phone = phone,
)
