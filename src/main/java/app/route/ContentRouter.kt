package app.route

/**
 * Navigation of this feature; app.navigation2.HomeNavigator implements it.
 */
interface ContentRouter {
    fun openSolsaNia()
}
