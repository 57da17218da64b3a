package intercom.main

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.premises.LorratecMainScreen

/**
 * The intercoms page (main intercom, notifications banner, all intercoms).
 */
object IntercomMainScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = LorratecMainScreen()
}
