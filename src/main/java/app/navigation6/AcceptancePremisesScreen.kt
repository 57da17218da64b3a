/*
 * A navigation screen that shows a WelbeTiaFragment for one premises type and acceptance type id.
 */
package app.navigation6

import androidx.fragment.app.Fragment
import app.welbetia.WelbeTiaFragment
import app.bundle.FragmentScreen

class AcceptancePremisesScreen(
    private val acceptanceTypeId: String,
    private val premisesType: String
) : FragmentScreen() {
    /**
     * Both values are passed by name, so swapping the constructor order would not mix up type and
     * id.
     */
    override fun createContentFragment(): Fragment =
        WelbeTiaFragment.newInstance(type = premisesType, id = acceptanceTypeId)
}
