package app.invoice

import java.util.Date

/**
 * dueDate may be null; invoices holds items of any type.
 */
data class InvoicesGroup(
    val name: String,
    val dueDate: Date?,
    val totalAmount: Float,
    val invoices: List<Any>,
)
