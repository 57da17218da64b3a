/*
 * Holds an invoice screen's loading flag and an optional invoice identifier, null by default.
 */
package invoices

import com.beldevia.data.model.domain.invoices_v2.InvoiceId

data class ScreenState(
    val isLoading: Boolean,
    val data: InvoiceId? = null
)
