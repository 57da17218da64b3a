/*
 * Closes the reservation success screen by reporting completion to the fragment callback.
 */
package reservation

import androidx.lifecycle.ViewModel
import app.payment.navigation.FragmentCallback

class ReservationSuccessViewModel(
    private val router: FragmentCallback,
) : ViewModel() {
    fun popScreen() {
        router.onDone()
    }
}
