/*
 * Currency and value pair whose constructor arguments seed two mutable properties.
 */
package com.valnovel.app.private_.network.contracts.payments

class PaymentDto(currency: String, value: Double) {
    var currency: String = currency
    var value: Double = value
}
