package com.beldevia.data.model.mappers

import com.beldevia.data.model.domain.payments.OperationType
import com.beldevia.data.model.domain.payments.PaymentDetail
import com.beldevia.data.model.domain.payments.PaymentEntity
import com.beldevia.data.model.domain.payments.PaymentForm
import com.beldevia.data.model.domain.payments.PaymentInvoice
import com.beldevia.data.model.domain.payments.PaymentInvoiceDetail
import com.beldevia.data.model.domain.payments.PaymentItem
import com.beldevia.data.model.domain.payments.PaymentService
import com.beldevia.data.model.domain.payments.PaymentServiceType
import com.beldevia.data.model.domain.payments.PaymentStatus
import com.beldevia.data.model.domain.payments.PaymentType
import com.beldevia.data.model.network.payments.OperationTypeResponse
import com.beldevia.data.model.network.payments.PaymentDetailResponse
import com.beldevia.data.model.network.payments.PaymentEntityResponse
import com.beldevia.data.model.network.payments.PaymentFormResponse
import com.beldevia.data.model.network.payments.PaymentInvoiceDetailResponse
import com.beldevia.data.model.network.payments.PaymentInvoiceResponse
import com.beldevia.data.model.network.payments.PaymentItemResponse
import com.beldevia.data.model.network.payments.PaymentItemTypeResponse
import com.beldevia.data.model.network.payments.PaymentMethodsByInvoiceNt
import com.beldevia.data.model.network.payments.PaymentMethodsByPremiseNt
import com.beldevia.data.model.network.payments.PaymentServiceResponse
import com.beldevia.data.model.network.payments.PaymentServiceTypeRequest
import com.beldevia.data.model.network.payments.PaymentStatusResponse
import com.beldevia.data.model.network.payments.PaymentTypeResponse
import java.util.Date

/**
 * Only whether a dueDate is present is kept, as hasTimer, so any non-null dueDate, even zero,
 * gives true.
 */
internal fun PaymentInvoiceResponse.toDomain() = PaymentInvoice(
    id, date.toDate(), ticket, amount, account, serviceName, hasTimer = dueDate != null
)

/**
 * Unlike the list form, the detail keeps dueDate and visitDate as dates, each null when absent.
 */
internal fun PaymentInvoiceDetailResponse.toDomain() = PaymentInvoiceDetail(
    id, date.toDate(), ticket, amount, account, serviceName, isPaid, dueDate?.toDate(), workDuration, visitDate?.toDate(),
    elements.map { it.toDomain() }
)

internal fun PaymentFormResponse.toDomain() = PaymentForm(
    orderId, paymentId, formUrl
)

/**
 * A null elements list stays null rather than becoming empty, so callers see the two cases apart.
 */
internal fun PaymentDetailResponse.toDomain() = PaymentDetail(
    id, date.toDate(), isPaid, status.toDomain(), elements?.map { it.toDomain() }, paymentType.toDomain()
)

/**
 * The image prefers url200 and falls back to url; a missing image, or both URLs null, gives null.
 */
fun PaymentServiceResponse.toDomain() = PaymentService(
    name, cost, image?.let { it.url200 ?: it.url }, quantity, invoice
)

internal fun PaymentTypeResponse.toDomain() = when (this) {
    PaymentTypeResponse.ACCOUNT -> PaymentType.ACCOUNT
    PaymentTypeResponse.INVOICE -> PaymentType.INVOICE
}

internal fun PaymentItemResponse.toDomain() = PaymentItem(
    id, entity.toDomain(), date.toDate(), amount, type.toDomain(), operationType.toDomain(), status?.toDomain()
)

/**
 * Housing service and payable service map to the same ACCOUNT and INVOICE values that
 * PaymentTypeResponse uses, while renovation gets its own RENOVATION value.
 */
internal fun PaymentItemTypeResponse.toDomain() = when (this) {
    PaymentItemTypeResponse.HOUSING_SERVICE -> PaymentType.ACCOUNT
    PaymentItemTypeResponse.PAYABLE_SERVICE -> PaymentType.INVOICE
    PaymentItemTypeResponse.BUILDING_RENOVATION -> PaymentType.RENOVATION
}



fun PaymentEntityResponse.toDomain() = when (this) {
    PaymentEntityResponse.INVOICE -> PaymentEntity.INVOICE
    PaymentEntityResponse.PAYMENT -> PaymentEntity.PAYMENT
    PaymentEntityResponse.PAYMENT_INVOICE -> PaymentEntity.PAYMENT_INVOICE
}

fun PaymentStatusResponse.toDomain() = when (this) {
    PaymentStatusResponse.IN_PROCESS -> PaymentStatus.IN_PROCESS
    PaymentStatusResponse.SUCCESS -> PaymentStatus.SUCCESS
    PaymentStatusResponse.ERROR -> PaymentStatus.ERROR
}

fun OperationTypeResponse.toDomain() = when (this) {
    OperationTypeResponse.PAID -> OperationType.PAID
    OperationTypeResponse.ACCRUED -> OperationType.ACCRUED
}

/**
 * Each method string picks the first PaymentServiceType in declaration order whose name contains
 * it, ignoring case. Strings matching none are dropped and duplicates are kept, e.g. ["Bank",
 * "bank", "card"] gives [BANK, BANK].
 */
fun PaymentMethodsByPremiseNt.toDomain(): List<PaymentServiceType> {
    return methods.mapNotNull {  method  -> PaymentServiceType.values().find { it.name.contains(method, true) } }
}

/**
 * Same matching as the premise version, over an invoice's methods.
 */
fun PaymentMethodsByInvoiceNt.toDomain(): List<PaymentServiceType> {
    return methods.mapNotNull {  method  -> PaymentServiceType.values().find { it.name.contains(method, true) } }
}

/**
 * Reads the value as seconds and scales it to Date's milliseconds, e.g. 1_500_000_000 becomes
 * 1_500_000_000_000.
 */
fun Long.toDate(): Date {
    return Date(this * 1000)
}

fun PaymentServiceType.toNetwork(): PaymentServiceTypeRequest {
    return when(this) {
        PaymentServiceType.BANK -> PaymentServiceTypeRequest.BANK
        PaymentServiceType.SBP -> PaymentServiceTypeRequest.SBP
    }
}
