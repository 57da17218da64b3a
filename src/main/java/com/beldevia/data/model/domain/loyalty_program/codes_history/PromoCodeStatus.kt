/*
 * Enumerates three promo code states: RECEIVED, NOT_APPLIED and UNKNOWN.
 */
package com.beldevia.data.model.domain.loyalty_program.codes_history

enum class PromoCodeStatus {
    RECEIVED, NOT_APPLIED, UNKNOWN
}
