/*
 * Two payment service kinds; declaration order gives BANK ordinal 0 and SBP ordinal 1.
 */
package com.beldevia.data.model.domain.payments

enum class PaymentServiceType {
    BANK, SBP
}
