/*
 * Holds one service's display data, its SelectionBlock list, an optional transition block id and
 * its ticket info together.
 */
package app.service.selection

import com.beldevia.data.model.domain.providedservice.TicketInfo

data class ServiceSelectionWrapper(
    val id: String,
    val name: String,
    val description: String,
    val image: String?,
    val buttonTitle: String?,
    val isAutoInvoice: Boolean,
    val blocks: List<SelectionBlock>,
    val transitionBlockId: String?,
    val ticketInfo: TicketInfo
)
