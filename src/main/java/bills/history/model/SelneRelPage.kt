/*
 * Holds one page of billing history items with a count and optional previous and next values.
 */
package bills.history.model

data class SelneRelPage(
	val count: Int,
	val next: String?,
	val previous: String?,
	val results: List<BillingHistoryItem>
)
