/*
 * Declares three payment methods: BANK, SBP and LOYALTY.
 */
package com.beldevia.data.model.domain.bills_v2

enum class PaymentType {
    BANK, SBP, LOYALTY
}
