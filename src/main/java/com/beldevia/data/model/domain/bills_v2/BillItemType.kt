/*
 * Declares two bill item kinds, ACCRUAL and INVOICE, without fields.
 */
package com.beldevia.data.model.domain.bills_v2

enum class BillItemType {
    ACCRUAL, INVOICE
}
