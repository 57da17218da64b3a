package outage

import app.outage.OutagePeriod2
import app.outage.OutageType

/**
 * The description has its own loading state, separate from the other fields.
 */
data class OutageState(
	val id: String,
	val name: String,
	val description: DescriptionState,
	val type: OutageType,
	val period: OutagePeriod2,
	val address: String,
	val phone: String,
	val contractor: String
)
