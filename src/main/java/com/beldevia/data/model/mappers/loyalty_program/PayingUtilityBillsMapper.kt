/*
 * Converts utility-bill payment responses into domain models field by field. The root maps each of
 * its premises, and each premise maps its account, so one call on the root yields the whole nested
 * tree. The premises list keeps network order, and an empty list stays empty.
 */
package com.beldevia.data.model.mappers.loyalty_program

import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PayDetails
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PayingUtilityBills
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PayingUtilityBillsAccount
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PayingUtilityBillsPremises
import com.beldevia.data.model.network.loyalty_program.paying_utility_bills.PayDetailsNt
import com.beldevia.data.model.network.loyalty_program.paying_utility_bills.PayingUtilityBillsAccountNt
import com.beldevia.data.model.network.loyalty_program.paying_utility_bills.PayingUtilityBillsNt
import com.beldevia.data.model.network.loyalty_program.paying_utility_bills.PayingUtilityBillsPremisesNt

fun PayingUtilityBillsNt.toDomain(): PayingUtilityBills {
    return PayingUtilityBills(
        text = text,
        premises = premises.map(PayingUtilityBillsPremisesNt::toDomain),
    )
}

/**
 * The account is always present and mapped here, while the address and debt pass through
 * unchanged.
 */
fun PayingUtilityBillsPremisesNt.toDomain(): PayingUtilityBillsPremises {
    return PayingUtilityBillsPremises(
        address = address,
        account = account.toDomain(),
        debt = debt,
    )
}

fun PayingUtilityBillsAccountNt.toDomain(): PayingUtilityBillsAccount {
    return PayingUtilityBillsAccount(
        id = id,
        number = number,
    )
}

/**
 * Pay details are mapped on their own and are not reached from the bills tree above.
 */
fun PayDetailsNt.toDomain(): PayDetails {
    return PayDetails(
        address = address,
        balance = balance,
        debt = debt,
    )
}
