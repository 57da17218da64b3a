/*
 * Immutable snapshot of the receipts section: loading flag, last error, expansion and receipts.
 */
package app.receipts

import com.beldevia.data.model.domain.invoices_v2.InvoiceListItem

data class SectionUiStateV2(
    val isLoading: Boolean,
    val error: Throwable?,
    val isOpened: Boolean,
    val receipts: List<InvoiceListItem>
)
