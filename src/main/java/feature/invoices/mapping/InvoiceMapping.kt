package feature.invoices.mapping

import app.invoices.filter.FilterLabels
import com.beldevia.data.model.domain.invoices_v2.InvoicePeriodData
import com.beldevia.data.model.domain.invoices_v2.InvoiceType
import com.beldevia.data.model.domain.invoices_v2.Preset

/**
 * Copies only the two dates.
 */
fun Preset.toInvoicePeriodData() = InvoicePeriodData(startDate = startDate, endDate = endDate)

/**
 * Exhaustive when: a new InvoiceType will not compile until it gets a label here.
 */
fun InvoiceType.invoiceTypeLabelRes(): Int = when (this) {
    InvoiceType.COMMUNAL -> FilterLabels.communalLabelRes
    InvoiceType.RENOVATION -> FilterLabels.renovationLabelRes
}
