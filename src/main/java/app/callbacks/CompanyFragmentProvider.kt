/*
 * Shows the company-info fragment, built for the given companyId, as this screen's content.
 */
package app.callbacks

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.screens.companyinfo.CompanyInfoFragment

class CompanyFragmentProvider(private val companyId: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment =
        CompanyInfoFragment.newInstance(companyId)

}
