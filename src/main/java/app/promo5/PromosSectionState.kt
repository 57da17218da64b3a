/*
 * Holds what the promo section draws: city slug, promo entries, loading flag.
 */
package app.promo5

import app.promo4.Promo

data class PromosSectionState(
    val currentCitySlug: String = "",
    val promos: List<Promo?> = listOf(),
    val availabilityLoading: Boolean = true,
)
