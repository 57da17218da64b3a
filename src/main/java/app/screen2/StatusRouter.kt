package app.screen2

/**
 * Navigation of this feature; app.navigation2.StatusNavigator implements it.
 */
interface StatusRouter {
    fun openStatus()

    fun openTagged(tag: String)

    fun openDismissed()
}
