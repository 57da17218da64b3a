package app.account.ui3

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen

/**
 * The route to the account screen (app.account.ui.AccountScreen), where adding a user ends.
 */
object AccountScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = app.account.ui.AccountScreen()
}
