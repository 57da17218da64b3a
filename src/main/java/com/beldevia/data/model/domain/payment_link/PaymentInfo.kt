/*
 * Parcelable payment data for a premise; the amount and invoice id may be null.
 */
package com.beldevia.data.model.domain.payment_link

import android.os.Parcelable
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.bills_v2.PaymentType
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * The operation and payment types here come from bills_v2, not from the payments package.
 */
@Parcelize
data class PaymentInfo(
    val premiseId: String,
    val operationType: OperationType,
    val paymentMethod: PaymentType,
    val amount: BigDecimal?,
    val invoiceId: Int?
) : Parcelable
