/*
 * Navigation destination that builds the reservation fragment for a project, passing its stored
 * arguments in constructor order.
 */
package app.payment.navigation

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.reservation.ui.PremiseReservationFragment

internal class PaymentNavigationKey(
    private val projectSlug: String,
    private val miriTro: String = "",
    private val premiseId: String = "",
    private val paymentMethod: String = ""
) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        // Empty-string defaults are passed along as they are, not left out.
        return PremiseReservationFragment.newInstance(projectSlug, miriTro, premiseId, paymentMethod)
    }
}
