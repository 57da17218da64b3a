/*
 * Opens a PaymentPayFragment from a tips URL. This is the payment package's class, not the
 * payment.pay one used by PaymentServiceScreen.
 */
package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import payment.PaymentPayFragment

class TipsScreen(private val tipsUrl: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return PaymentPayFragment.newInstance(tipsUrl)
    }
}
