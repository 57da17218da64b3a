package access

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.launchscreen.LaunchScreenFragment

/**
 * The screen a user without access to an account lands on: the launch screen, from which the
 * user signs in.
 */
object NoAccessScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = LaunchScreenFragment()
}
