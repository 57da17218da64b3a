/*
 * A navigation screen whose content is the AcceptanceChecklistFragment for the acceptance type id
 * it was built with.
 */
package app.navigation6

import androidx.fragment.app.Fragment
import acceptance.checklist.AcceptanceChecklistFragment
import app.bundle.FragmentScreen

class AcceptanceScreen(
    private val acceptanceTypeId: String,
) : FragmentScreen() {
    override fun createContentFragment(): Fragment =
        AcceptanceChecklistFragment.newInstance(id = acceptanceTypeId)
}
