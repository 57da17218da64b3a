package serverdown

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen

/**
 * The "server is down" information page: the main page's router opens it (MainScreenRouter.openHistory)
 * when a refresh of the page ends with every section failed.
 */
object SettingsScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = ServerDownFragment()
}
