/*
 * Declares three payment outcome states: SUCCESS, LOYALTY and ERROR.
 */
package com.beldevia.data.model.domain.bills_v2

enum class PayStateType {
    SUCCESS, LOYALTY, ERROR
}
