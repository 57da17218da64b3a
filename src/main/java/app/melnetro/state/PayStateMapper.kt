/*
 * Turns loyalty bill data into payment screen states. A list of premises becomes one total plus
 * groups by address, and one premise's accruals become a single-premise state with four fixed debt
 * rows. The service type is mapped to a pay type code, which is null for an unknown type.
 */
package app.melnetro.state

import app.debt.checkout.ChargeType
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.AccrualByPremise
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyPremise
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyServiceType
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PayPremiseGroup

fun LoyaltyServiceType.toPayType(): Int? {
    return when (this) {
        LoyaltyServiceType.HOUSING_SERVICE -> ChargeType.HOUSING_SERVICE_PAY_TYPE
        LoyaltyServiceType.UNKNOWN -> null
    }
}

fun List<LoyaltyPremise>.toMultiPayState(): MultiPayState {
    // Float sum starting at zero, so an empty list gives total 0 and no groups.
    val total = fold(0f) { sum, premise -> sum + premise.amount }
    
    // groupBy keeps first-seen address order, so premises at addresses A, B, A give group A with
    // two items, then group B.
    val groups = groupBy { it.address }.map { (address, premises) ->
        PayPremiseGroup(
            title = address,
            items = premises
        )
    }

    return MultiPayState(
        total = total,
        groups = groups
    )
}

fun AccrualByPremise.toSinglePayState(
    premiseId: String,
    premiseName: String
): SinglePayState {
    val accruals = toDebtItems()

    return SinglePayState(
        premiseId = premiseId,
        premiseName = premiseName,
        payType = this.serviceType.toPayType(),
        date = this.date,
        total = this.totalDebt,
        debtItems = accruals,
    )
}

private fun AccrualByPremise.toDebtItems(): List<ChargeItem> {
    // Always four rows in this order: total accrued, recalculation, debt, penalty. Each row is
    // kept even when its sum is zero.
    val debts = mutableListOf<ChargeItem>()

    debts.add(
        DebtItem(
            debtType = ChargeType.TOTAL,
            totalSum = totalAccrued
        )
    )

    debts.add(
        DebtItem(
            debtType = ChargeType.RECALCULATION,
            totalSum = recalculation
        )
    )


    debts.add(
        DebtItem(
            debtType = ChargeType.DEBT,
            totalSum = debt
        )
    )

    debts.add(
        DebtItem(
            debtType = ChargeType.PENALTY,
            totalSum = penalty
        )
    )

    return debts
}
