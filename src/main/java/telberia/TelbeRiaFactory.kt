/*
 * Screen entry that builds its content as an ElteLioFragment for the stored companyId each time
 * createContentFragment is called.
 */
package telberia

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import company.requisites.ElteLioFragment

class TelbeRiaFactory(private val companyId: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return ElteLioFragment.createFragment(companyId)
    }
}
