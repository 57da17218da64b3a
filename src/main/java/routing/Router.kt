package routing

/**
 * Screens opened from the parking and promo sections.
 */
interface Router {
    fun openReservationForm(projectSlug: String, parkingId: String, categoryId: String)

    fun openCity(citySlug: String)

    fun openPromo(promoSlug: String, citySlug: String)
}
