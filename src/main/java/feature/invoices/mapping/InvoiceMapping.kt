/*
 * Maps invoice domain values for display: a preset becomes a start-to-end period, and an invoice
 * type selects a drawable id.
 */
package feature.invoices.mapping

import drawables.DrawableIds
import com.beldevia.data.model.domain.invoices_v2.InvoicePeriodData
import com.beldevia.data.model.domain.invoices_v2.InvoiceType
import com.beldevia.data.model.domain.invoices_v2.Preset

fun Preset.toInvoicePeriodData() = InvoicePeriodData(startDate = startDate, endDate = endDate)

/**
 * The when has no else branch, so every InvoiceType value needs its own branch here.
 */
fun InvoiceType.invoiceTypeLabelRes(): Int = when (this) {
    InvoiceType.COMMUNAL -> DrawableIds.utility
    InvoiceType.RENOVATION -> DrawableIds.repairs
}
