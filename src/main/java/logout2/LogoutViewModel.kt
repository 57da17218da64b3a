/*
 * Handles logout by calling refresh on the injected screen controller.
 */
package logout2

import androidx.lifecycle.ViewModel
import docs.ui.screens.ScreenController

internal class LogoutViewModel(
    private val router: ScreenController
) : ViewModel() {
    fun logout() {
        router.refresh()
    }
}
