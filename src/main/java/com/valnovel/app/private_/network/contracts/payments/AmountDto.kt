/*
 * Money amount pairing a numeric value with its currency code.
 */
package com.valnovel.app.private_.network.contracts.payments

class AmountDto {
    var value: Double = 0.0
    var currency: String = ""
}
