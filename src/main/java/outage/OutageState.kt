/*
 * Holds the displayed details of one outage, with its description carried as its own
 * loading-or-content state.
 */
package outage

import outage2.OutageTag
import outage2.Period

data class OutageState(
	val id: String,
	val name: String,
	val description: DescriptionState,
	val type: OutageTag,
	val period: Period,
	val address: String,
	val phone: String,
	val contractor: String
)
