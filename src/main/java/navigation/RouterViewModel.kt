/*
 * Opening home deactivates the injected lock controller; opening account activates it.
 */
package navigation

import androidx.lifecycle.ViewModel
import app.locks.LockController

class RouterViewModel(private val router: LockController): ViewModel() {
    fun openHome() {
        router.deactivate()
    }

    fun openAccount() {
        router.activate()
    }
}
