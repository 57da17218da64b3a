package intercom.settings

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.settings.lorratec.LorratecFragment

/**
 * The intercom's settings: the intercom call settings page (app/settings/lorratec), the one the
 * settings' intercom row opens too (settings.main.SettingsRouter).
 */
object IntercomSettingsScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = LorratecFragment()
}
