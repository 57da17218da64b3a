/*
 * Passes a refresh tag straight to the status router's openTagged and holds no state of its own.
 */
package ui.paydebt.info

import androidx.lifecycle.ViewModel
import app.screen2.StatusRouter
import navigation4.RootNavigator

class InfoViewModel(
    private val navigator: RootNavigator,
    private val router: StatusRouter
) : ViewModel() {

    fun openRefreshTag(tag: String) {
        router.openTagged(tag)
    }
}
