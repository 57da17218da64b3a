/*
 * Navigation screen that shows the loyalty debt-payment fragment, passing on the result tag it was
 * built with.
 */
package app.results

import androidx.fragment.app.Fragment
import feature.loyalty.paydebt.LoyaltyPayDebtFragment
import app.bundle.FragmentScreen

class LoyaltyPayDebtScreen(private val resultTag: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment = LoyaltyPayDebtFragment.newInstance(resultTag)
}
