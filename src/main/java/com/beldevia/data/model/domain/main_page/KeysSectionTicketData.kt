/*
 * Holds an optional ticket id, Date and time zone string, each nullable.
 */
package com.beldevia.data.model.domain.main_page

import java.util.Date

data class KeysSectionTicketData(
    val ticketId: String?,
    val date: Date?,
    val timeZone: String?
)
