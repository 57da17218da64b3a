/*
 * Three payment kinds, one of which every PaymentItem must carry as its type.
 */
package com.beldevia.data.model.domain.payments

enum class PaymentType {
    ACCOUNT, INVOICE, RENOVATION
}
