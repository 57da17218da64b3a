package app.ids.drawables

import app.invoice.InvoicesGroup

/**
 * The invoice list's screen state: the premise's address and its invoices by period.
 */
data class InvoicesScreenUiState(
    val error: Throwable?,
    val loading: Boolean,
    val refreshing: Boolean,
    val address: String,
    val invoices: List<InvoicesGroup>
)
