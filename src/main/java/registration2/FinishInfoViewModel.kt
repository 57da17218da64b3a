/*
 * Lets the registration finish screen close by resetting the root navigator's navigation.
 */
package registration2

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

internal class FinishInfoViewModel(
    private val navigator: RootNavigator,
) : ViewModel() {

    fun close() = navigator.resetNavigation()
}
