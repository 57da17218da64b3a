/*
 * Groups a flat's id, developer flag, price list and discount.
 */
package app.renovation

data class RenovationPriceData(
    val flatId: String,
    val isByDev: Boolean,
    val prices: List<Long>,
    val discount: String,
)
