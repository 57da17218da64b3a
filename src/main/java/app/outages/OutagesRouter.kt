package app.outages

/**
 * Navigation of this feature; app.navigation2.HomeRouter implements it.
 */
interface OutagesRouter {
    fun openHome()
}
