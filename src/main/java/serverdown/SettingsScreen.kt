package serverdown

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen

/** The "server is down" information page, opened when the main page's refresh times out. */
object SettingsScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = ServerDownFragment()
}
