package app.zenrevio

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import notifications.NotificationsFragment

/**
 * Notifications list. The fragment always shows in its own full-screen theme, so the flag only
 * records how the screen was asked for.
 */
class NotificationsRequest(val isFullscreen: Boolean = false) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return NotificationsFragment.create()
    }
}
