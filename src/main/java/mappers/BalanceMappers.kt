/*
 * Turns a network balance response into domain balance data: each account becomes a UserBalance,
 * the accounts are grouped by premise name, and the total debt is copied unchanged.
 */
package mappers

import app.balance.BalanceData
import app.balance.BalanceGroup
import app.balance.UserBalance
import com.beldevia.data.model.mappers.invoices_v2.toDomain
import com.beldevia.feature.screens.bills2.data.network.AccountBalanceNt
import com.beldevia.feature.screens.bills2.data.network.UserBalanceNt

fun AccountBalanceNt.toAccountBalance(): UserBalance = UserBalance(
    premiseId = premiseId,
    premiseName = premiseName,
    balance = balance,
    title = title,
    operationType = operationType.toDomain(),
)

private fun groupByPremise(src: List<AccountBalanceNt>): List<BalanceGroup> = src
    .map { it.toAccountBalance() }
    .groupBy { it.premiseName }
    .map { (premiseName, accounts) ->
        BalanceGroup(premiseName = premiseName, items = accounts)
    }

fun UserBalanceNt.toUserBalance(): BalanceData = BalanceData(
    totalDebt = totalDebt,
    groups = groupByPremise(accounts),
)
