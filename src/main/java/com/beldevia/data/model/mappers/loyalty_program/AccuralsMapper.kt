/*
 * Converts loyalty utility-bill payment models between network and domain forms. Premises, pay
 * availability and per-premise accruals come in from the network. For payment, toAccrual turns a
 * domain LoyaltyPremise into a PremiseAccrual, and toNetwork converts a request of such accruals
 * by mapping every entry through the private PremiseAccrual.toNetwork. Amounts are copied
 * unchanged everywhere except in toAccrual.
 */
package com.beldevia.data.model.mappers.loyalty_program

import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.AccrualByPremise
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.AccrualsPayAvailability
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyPremise
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyServiceType
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PayAllPremisesAccrualsRequest
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PremiseAccrual
import com.beldevia.data.model.network.loyalty_program.paying_utility_bills.AccrualByPremiseNt
import com.beldevia.data.model.network.loyalty_program.paying_utility_bills.AccrualsPayAvailabilityNt
import com.beldevia.data.model.network.loyalty_program.paying_utility_bills.LoyaltyPremiseNt
import com.beldevia.data.model.network.loyalty_program.paying_utility_bills.LoyaltyServiceTypeNt
import com.beldevia.data.model.network.loyalty_program.paying_utility_bills.PayAllPremisesAccrualsRequestNt
import com.beldevia.data.model.network.loyalty_program.paying_utility_bills.PremiseAccrualNt
import java.math.BigDecimal

fun AccrualsPayAvailabilityNt.toDomain() = AccrualsPayAvailability(
    isAvailable = isAvailable,
    amount = amount
)

/**
 * Keeps the order of the premises; an empty list gives a request with no entries.
 */
fun PayAllPremisesAccrualsRequest.toNetwork() = PayAllPremisesAccrualsRequestNt(
    premises.map { it.toNetwork() }
)

fun LoyaltyPremiseNt.toDomain() = LoyaltyPremise(
    id = id,
    address = address,
    serviceType = serviceType.toDomain(),
    amount = amount,
    payButtonAvailable = payButtonAvailable
)

private fun PremiseAccrual.toNetwork() = PremiseAccrualNt(
    premiseId = premiseId,
    amount = amount
)

/**
 * Maps each constant to the domain one of the same name, UNKNOWN included; a new network constant
 * needs its own case here.
 */
fun LoyaltyServiceTypeNt.toDomain() = when (this) {
    LoyaltyServiceTypeNt.HOUSING_SERVICE -> LoyaltyServiceType.HOUSING_SERVICE
    LoyaltyServiceTypeNt.UNKNOWN -> LoyaltyServiceType.UNKNOWN
}

fun AccrualByPremiseNt.toDomain() = AccrualByPremise(
    serviceType = serviceType.toDomain(),
    totalAccrued = totalAccrued,
    recalculation = recalculation,
    debt = debt,
    penalty = penalty,
    totalDebt = totalDebt,
    date = date
)

/**
 * Takes the premise id and rebuilds amount as BigDecimal from its text form, so 1520.5 becomes
 * BigDecimal 1520.5; text that BigDecimal cannot read throws NumberFormatException.
 */
fun LoyaltyPremise.toAccrual() = PremiseAccrual(
    premiseId = id,
    amount = amount.toString().toBigDecimal()
)
