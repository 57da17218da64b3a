package app.finish

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.settings.userdata.SettingsUserDataFragment

/** The user's data (name, phone, e-mail, avatar), opened from the profile's overview. */
class FinishScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = SettingsUserDataFragment()
}
