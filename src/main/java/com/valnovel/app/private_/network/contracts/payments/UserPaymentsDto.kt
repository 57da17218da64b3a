/*
 * Groups a user's payment history entries with the balance, starting with no entries.
 */
package com.valnovel.app.private_.network.contracts.payments

class UserPaymentsDto {
    var payments: List<HistoryPaymentDto> = listOf()
    var balance: BalanceDto = BalanceDto()
}
