package intercom.settings

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.premise.notifications.NotificationsSettingsFragment

/**
 * The intercom's settings. The intercom call settings page (app/settings/lorratec, LorratecFragment)
 * is not in the build yet; until it is, this opens the notification settings, which hold the
 * intercom calls' switch (NotificationCategory.INTERCOM_CALL).
 */
object IntercomSettingsScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = NotificationsSettingsFragment.newInstance()
}
