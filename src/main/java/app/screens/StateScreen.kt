package app.screens

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.home.UserRequestsFragment

/**
 * The requests tab: the user's service requests; a new UserRequestsFragment is made per call.
 */
object StateScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = UserRequestsFragment.create()
}
