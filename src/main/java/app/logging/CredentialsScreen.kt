package app.logging

import app.bundle.FragmentScreen
import app.premise.users2.PremiseUsersFragment

/**
 * A fragment screen that opens PremiseUsersFragment with the optional login and password, both
 * null by default.
 */
class CredentialsScreen(
    private val login : String? = null,
    private val password : String? = null
) : FragmentScreen() {
    override fun createContentFragment() = PremiseUsersFragment.newInstance(login, password)
}
