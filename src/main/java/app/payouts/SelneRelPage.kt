/*
 * Groups a count, nullable next and previous strings, and a list of billing history items.
 */
package app.payouts

data class SelneRelPage(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<BillingHistoryItem>,
)
