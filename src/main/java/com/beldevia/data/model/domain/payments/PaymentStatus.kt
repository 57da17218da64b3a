/*
 * Three payment states, used as the value of PaymentItem's nullable status field.
 */
package com.beldevia.data.model.domain.payments

enum class PaymentStatus {
    IN_PROCESS, SUCCESS, ERROR
}
