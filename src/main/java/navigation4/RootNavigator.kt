/*
 * Caches one ScopedNavigator per scope name and clears that cache whenever the whole chain or the
 * current screen is replaced.
 */
package navigation4

import com.github.terrakok.cicerone.Screen
import options.CurrentScreen

open class RootNavigator : Navigator() {
    private val scopes = mutableMapOf<String, ScopedNavigator>()

    override fun replaceAllScreens(vararg screens: Screen) {
        scopes.clear()
        super.replaceAllScreens(*screens)
    }

    override fun replaceScreen(screen: Screen) {
        scopes.clear()
        super.replaceScreen(screen)
    }

    /**
     * Repeated calls with one name return the same instance until a replace empties the map.
     */
    fun findOrCreateScope(scopeName: String): ScopedNavigator =
        scopes.getOrPut(scopeName) { ScopedNavigator(this, scopeName) }

    /** Opens the main settings screen on top of the current one. */
    fun openSettings() = presentScreen(CurrentScreen)
}
