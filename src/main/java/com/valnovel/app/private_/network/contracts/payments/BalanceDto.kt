/*
 * Account balance as a numeric value with its currency, both mutable.
 */
package com.valnovel.app.private_.network.contracts.payments

class BalanceDto {
    var value: Double = 0.0
    var currency: String = ""
}
