/*
 * Optional ticket details: id, date with a separate time zone string, and image.
 */
package app.premium2

import java.util.Date

data class KeysPremiumSectionTicketData(
    val ticketId: String?,
    val date: Date?,
    val timeZone: String?,
    val image: String?
)
