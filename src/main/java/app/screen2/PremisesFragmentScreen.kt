/*
 * Screen entry that builds a CyteTiaFragment from its enabled flag, tag and premises list whenever
 * its content fragment is requested.
 */
package app.screen2

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.debt.checkout.CyteTiaFragment
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyPremise

class PremisesFragmentScreen (
    private val enabled: Boolean,
    private val premises: List<LoyaltyPremise>,
    private val tag: String,
    ) : FragmentScreen() {

        override fun createContentFragment(): Fragment {
            // newInstance takes tag before premises, unlike the constructor order.
            return CyteTiaFragment.newInstance(enabled,tag, premises)
        }
}
