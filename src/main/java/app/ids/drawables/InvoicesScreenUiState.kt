package app.ids.drawables

/**
 * The element type of invoices is unspecified, so readers must check it.
 */
data class InvoicesScreenUiState(
    val error: Throwable?,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val address: String,
    val invoices: List<*>
)
