/*
 * Wraps a service id in a tab whose content fragment is built by ObvaBexFragment.newInstance.
 */
package intercom.fragment

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.obvabex.ui.ObvaBexFragment

internal class IntercomStreamTab(private val serviceId: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment =
        ObvaBexFragment.newInstance(serviceId)
}
