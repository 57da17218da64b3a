/*
 * Immutable record of nullable discount, cash and city slug, plus mortgage and flags.
 */
package app.lanlebex

data class LanleBex(
    val discount: Int?,
    val cash: Int?,
    val cashEnabled: Boolean,
    val mortgage: Int,
    val citySlug: String?,
    val installment: Boolean,
)
