/*
 * Navigation route that opens one premise's detail screen as a NortaViaFragment.
 */
package app.premise.nav

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.nortavia.NortaViaFragment

class PremiseDetailRoute(
    private val premiseId: String,
    private val parentPremiseTitle: String?,
    private val isForPersonal: Boolean,
    private val isEmbedded: Boolean = false,
) : FragmentScreen() {
    /**
     * All four arguments are passed through unchanged, with isEmbedded false unless the caller
     * sets it.
     */
    override fun createContentFragment(): Fragment = NortaViaFragment.newInstance(premiseId, parentPremiseTitle, isForPersonal, isEmbedded)
}
