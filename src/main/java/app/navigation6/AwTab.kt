package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.settings.SettingsSecurityFragment

/** The security settings screen (PIN and biometrics), which a created PIN returns to. */
class AwTab : FragmentScreen() {
    override fun createContentFragment(): Fragment = SettingsSecurityFragment()
}
