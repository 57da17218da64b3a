/*
 * Combines optional service and ticket data to decide whether service recording can be requested.
 */
package com.beldevia.data.model.domain.main_page

data class KeysSectionDataV2(
    val serviceData: KeysSectionData?,
    val ticketData: KeysSectionTicketData?
) {
    /**
     * A null serviceData yields false, while a null ticketData counts as having no ticket.
     */
    fun canRequestServiceRecording() =
        serviceData?.serviceId != null &&
        serviceData?.serviceType != null &&
        ticketData?.ticketId == null
}
