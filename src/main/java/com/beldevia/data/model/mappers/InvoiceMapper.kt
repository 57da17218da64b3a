/*
 * Maps invoice responses from the server into domain invoices. Each mapping renames amount to sum
 * and flattens the nested rensator object into its URL. The detail mapping also converts the
 * server's second-based date to a Date and maps each element into an InvoiceService.
 */
package com.beldevia.data.model.mappers

import com.beldevia.data.model.domain.invoice.Invoice
import com.beldevia.data.model.domain.invoice.InvoiceDetail
import com.beldevia.data.model.domain.invoice.InvoiceService
import com.beldevia.data.model.network.invoice.InvoiceDetailResponse
import com.beldevia.data.model.network.invoice.InvoiceResponse
import com.beldevia.data.model.network.invoice.InvoiceServiceResponse
import java.util.Date

/**
 * A missing rensator gives a null link.
 */
fun InvoiceResponse.toDomain(): Invoice {
    // The server's amount field is stored as sum.
    return Invoice(
        id = id,
        sum = amount,
        rensatorUrl = rensator?.url
    )
}

fun InvoiceServiceResponse.toDomain(): InvoiceService {
    return InvoiceService(
        id = id,
        name = name,
        sum = amount
    )
}

fun InvoiceDetailResponse.toDomain(): InvoiceDetail {
    // date is multiplied by 1000 because java.util.Date takes milliseconds; for example,
    // 1500000000 becomes 1500000000000. toServerFormat does the reverse by cutting milliseconds
    // back to seconds.
    return InvoiceDetail(
        id = id,
        date = Date(date.times(1000)),
        periodDate = periodDate,
        rensatorUrl = rensator?.url,
        totalAccrued = totalAccrued,
        debtOnPeriodStart = debtOnPeriodStart,
        privileges = privileges,
        penalty = penalty,
        recalculation = recalculation,
        total = total,
        services = elements.map { it.toDomain() }
    )
}
