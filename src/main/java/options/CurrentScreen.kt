package options

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import settings.main.SettingsMainFragment

/** The main settings screen. */
object CurrentScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = SettingsMainFragment()
}
