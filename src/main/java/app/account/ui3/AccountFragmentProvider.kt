/*
 * Supplies a screen whose content fragment is an AddingUserFragment built from the account id and
 * tag given at construction.
 */
package app.account.ui3

import androidx.fragment.app.Fragment
import app.addinguser.AddingUserFragment
import app.bundle.FragmentScreen

class AccountFragmentProvider(
    private val accountId: String,
    private val tag : String
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return AddingUserFragment.newInstance(accountId, tag)
    }
}
