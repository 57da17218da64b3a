/*
 * Maps loyalty payment availability to its domain form, reducing the network company type to a
 * single builder flag.
 */
package com.beldevia.data.model.mappers.loyalty_program

import com.beldevia.data.model.domain.loyalty_program.main.LoyaltyPaymentAvailability
import com.beldevia.data.model.domain.premise.CompanyType
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.network.loyalty_program.main.LoyaltyPaymentAvailabilityNt

fun LoyaltyPaymentAvailabilityNt.toDomain() = LoyaltyPaymentAvailability(
    isActive = isActive,
    isBuilder = companyType.toDomain() == CompanyType.BUILDER,
    text = text,
)
