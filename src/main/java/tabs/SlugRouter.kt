package tabs

/**
 * Navigation of this feature; app.navigation2.SlugNavigator implements it.
 */
interface SlugRouter {
    fun openPremiseReservation(slug: String)
}
