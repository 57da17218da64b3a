/*
 * A navigation screen whose content is an AcceptanceDetailsFragment, built from the acceptance
 * type id given at construction.
 */
package app.navigation6

import acceptance.AcceptanceDetailsFragment
import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen

class AcceptanceDetailScreen(
    private val acceptanceTypeId: String,
) : FragmentScreen() {
    override fun createContentFragment(): Fragment =
        AcceptanceDetailsFragment.newInstance(id = acceptanceTypeId)
}
