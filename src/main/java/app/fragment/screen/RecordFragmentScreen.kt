/*
 * A fragment screen whose content is a CancelRequestFragment, built by passing tag, name and
 * requestId in that order.
 */
package app.fragment.screen

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import cancelrequest.CancelRequestFragment

class RecordFragmentScreen(
    private val tag: String,
    private val name: String,
    private val requestId: String,
) : FragmentScreen() {
    override fun createContentFragment(): Fragment = CancelRequestFragment.newInstance(tag, name, requestId)
}
