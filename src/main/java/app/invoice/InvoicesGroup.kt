package app.invoice

import com.beldevia.data.model.domain.invoices_v2.InvoiceListItem
import java.util.Date

/**
 * dueDate may be null; invoices are the period's invoices.
 */
data class InvoicesGroup(
    val name: String,
    val dueDate: Date?,
    val totalAmount: Float,
    val invoices: List<InvoiceListItem>,
)
