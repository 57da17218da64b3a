/*
 * Backing out of the map resets the root navigator instead of popping a single screen.
 */
package app.map.issuing

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

internal class IssuingMapViewModel(
    private val navigator: RootNavigator,
) : ViewModel() {

    fun goBack() {
        navigator.resetNavigation()
    }
}
