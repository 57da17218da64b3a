/*
 * Route whose content is a NameChangeFragment built from the name, premise id and tag.
 */
package app.premise.nav

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import namechange.NameChangeFragment

class PremiseRoute(
    private val name: String,
    private val premiseId: String,
    private val tag: String,
) : FragmentScreen() {
    override fun createContentFragment(): Fragment =
        NameChangeFragment.newInstance(name, premiseId, tag)
}
