/*
 * Pairs optional service data with optional ticket data; either may be null.
 */
package app.premium2

data class KeysPremiumSectionDataV2(
    val serviceData: KeysPremiumSectionData?,
    val ticketData: KeysPremiumSectionTicketData?
)
