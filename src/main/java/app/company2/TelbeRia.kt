/*
 * Builds a navigation screen whose content is a PhoneDirectoryFragment created for the given
 * company id.
 */
package app.company2

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import phone.directory.screen.PhoneDirectoryFragment

class TelbeRia(private val companyId: String) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return PhoneDirectoryFragment.newInstance(companyId)
    }
}
