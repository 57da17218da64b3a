/*
 * A navigation screen whose content is ShutdownsDetailFragment for the given id.
 */
package navigation3

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import ui.shutdowns.ShutdownsDetailFragment

class PageScreen(private val id: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment = ShutdownsDetailFragment.newInstance(id)
}
