/*
 * Groups a list of promotions under a single category name.
 */
package app.promotions

data class Bonuses(
    val categoryName: String,
    val promotions: List<Promotion>
)
