/*
 * Navigation screen whose content fragment is a PremiseUserInfoFragment built from the four
 * constructor strings, passed unchanged and in order to newInstance.
 */
package navigation5

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.premise.userinfo.PremiseUserInfoFragment

class SelectionBuildingDestination (
    private val userId:String,
    private val premiseId: String,
    private val accountId: String,
    private val tag: String
) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return PremiseUserInfoFragment.newInstance(userId, premiseId, accountId, tag)
    }
}
