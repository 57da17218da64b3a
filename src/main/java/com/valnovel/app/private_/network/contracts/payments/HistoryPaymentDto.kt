/*
 * One payment history entry, holding its completion time, amount, payment kind and display text.
 */
package com.valnovel.app.private_.network.contracts.payments

class HistoryPaymentDto {

    /**
     * Payment kinds: a recharge, or a monthly or yearly lock maintenance charge.
     */
    enum class Type {
        recharge,
        lockMaintenancePerMonth,
        lockMaintenancePerYear
    }

    var completed: String  = ""
    var amount: AmountDto = AmountDto()
    var type: Type = Type.recharge
    val title: String = ""
    val description: String = ""
}
