/*
 * Describes a navigation screen whose content is an OfferFragment, built on each
 * createContentFragment call from the three constructor values.
 */
package app.velveno

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.offer.OfferFragment

class SortScreen(
    private val expanded: Boolean = true,
    private val tag: String = "",
    private val retainState: Boolean = false,
) : FragmentScreen() {
    override fun createContentFragment(): Fragment = OfferFragment.newInstance(expanded, tag, retainState)
}
