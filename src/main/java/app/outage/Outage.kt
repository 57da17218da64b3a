/*
 * Holds one outage record: its id, name, description, tag, period, address, phone and contractor.
 */
package app.outage

import outage2.OutageTag
import outage2.Period

data class Outage(
    val id: String,
    val name: String,
    val description: ContactInfo,
    val type: OutageTag,
    val period: Period,
    val address: String,
    val phone: String,
    val contractor: String
)
