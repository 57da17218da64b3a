/*
 * Hosts the reservation success screen in a fragment with no arguments.
 */
package reservation

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment

class ReservationSuccessFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        reservationSuccessScreen()
    }
}
