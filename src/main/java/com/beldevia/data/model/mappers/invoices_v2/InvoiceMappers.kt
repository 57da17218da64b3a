/*
 * Turns invoice network models into domain models and maps an operation type back to its network
 * form. The full-invoice mapper toInvoiceDomain calls the private element and file helpers and the
 * public detail and enum mappers. Money fields are rebuilt as BigDecimal from their text form.
 */
package com.beldevia.data.model.mappers.invoices_v2

import com.beldevia.data.model.domain.Document
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.invoices_v2.AccrualElement
import com.beldevia.data.model.domain.invoices_v2.DetailsInvoice
import com.beldevia.data.model.domain.invoices_v2.InvoiceId
import com.beldevia.data.model.domain.invoices_v2.InvoiceListItem
import com.beldevia.data.model.domain.invoices_v2.InvoiceType
import com.beldevia.data.model.network.FileResponse
import com.beldevia.data.model.network.invoice_v2.AccrualElementNt
import com.beldevia.data.model.network.invoice_v2.DetailsInvoiceNt
import com.beldevia.data.model.network.invoice_v2.InvoiceIdNt
import com.beldevia.data.model.network.invoice_v2.OperationTypeNt
import com.beldevia.data.model.network.main_page.InvoiceNt
import com.beldevia.data.model.network.main_page.InvoiceTypeNt
import java.math.BigDecimal

/**
 * Copies the scalar fields and sends purpose and operationType through the enum mappers in this
 * file.
 */
fun InvoiceNt.toDomain(): InvoiceListItem =
    InvoiceListItem(
        id = id,
        period = period,
        dueDate = dueDate,
        amount = amount,
        purpose = purpose.toDomain(),
        operationType = operationType.toDomain(),
    )

/**
 * Each network constant maps to the domain constant of the same name; with no else branch, a new
 * constant must get its own case here before this when compiles.
 */
fun InvoiceTypeNt.toDomain(): InvoiceType =
    when (this) {
        InvoiceTypeNt.COMMUNAL -> InvoiceType.COMMUNAL
        InvoiceTypeNt.RENOVATION -> InvoiceType.RENOVATION
    }

/**
 * Amount and cost are parsed with String.toBigDecimal from their text form, which throws
 * NumberFormatException if that text is not a number BigDecimal can read; for the tariff, a rate
 * of 4.5 with unit name M3 gives "4.5 M3", and a rate alone gives "4.5".
 */
private fun AccrualElementNt.toDomain(): AccrualElement =
    AccrualElement(
        id = id,
        name = name,
        amount = amount.toString().toBigDecimal(),
        // Rate and unit name joined by a space; null when neither is present
        tariff = listOfNotNull(tariff?.rate?.toString(), tariff?.unit?.name)
            .joinToString(" ")
            .ifEmpty { null },
        quantity = quantity,
        cost = cost.toString().toBigDecimal(),
    )

/**
 * value is rebuilt as BigDecimal from its text form, the same way as the element amounts.
 */
fun DetailsInvoiceNt.toDomain(): DetailsInvoice =
    DetailsInvoice(
        name = name,
        value = value.toString().toBigDecimal(),
    )

/**
 * Same one-to-one mapping by name as the invoice type mapper above.
 */
fun OperationTypeNt.toDomain(): OperationType =
    when (this) {
        OperationTypeNt.ACCRUAL -> OperationType.ACCRUAL
        OperationTypeNt.BUILDING_RENOVATION -> OperationType.BUILDING_RENOVATION
        OperationTypeNt.INVOICE -> OperationType.INVOICE
    }

/**
 * Used only for the optional rensator below.
 */
private fun FileResponse.toFile(): Document = Document(
    id = id,
    name = name,
    format = extension,
    url = url,
)

/**
 * accountNumber is filled from accountName, with null becoming "". Null details become an empty
 * list. A missing rensator or invoiceType leaves document or type null.
 */
fun InvoiceIdNt.toInvoiceDomain(): InvoiceId = InvoiceId(
    id = id,
    date = date,
    formattedDate = formattedDate,
    total = total.toString().toBigDecimal(),
    rensator = rensator?.toFile(),
    invoiceType = invoiceType?.toDomain(),
    accountName = accountName.orEmpty(),
    companyName = companyName,
    requisites = requisites,
    isPaymentAvailable = isPaymentAvailable,
    paymentHint = paymentHint,
    operationType = operationType.toDomain(),
    accrualName = accrualName,
    canCancel = canCancel,
    elements = elements.map { it.toDomain() },
    details = details.orEmpty().map { it.toDomain() },
    appealId = appealId
)

fun OperationType.toNetwork(): OperationTypeNt = when (this) {
    OperationType.ACCRUAL -> OperationTypeNt.ACCRUAL
    OperationType.BUILDING_RENOVATION -> OperationTypeNt.BUILDING_RENOVATION
    OperationType.INVOICE -> OperationTypeNt.INVOICE
}
