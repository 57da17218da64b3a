/*
 * Hosts the premise users screen in a fragment: newInstance stores both nullable ids in the
 * argument bundle, and BindUi reads them back and passes them to the composable screen.
 */
package app.premise.users2

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment

private const val ARG_PREMISE_ID = "arg_premise_id"
private const val ARG_ACCOUNT_ID = "arg_account_id"

class PremiseUsersFragment : BaseComposeFragment() {

    companion object {
        fun newInstance(premiseId: String?, accountId: String?): Fragment {
            return PremiseUsersFragment().withArguments(
                ARG_PREMISE_ID to premiseId,
                ARG_ACCOUNT_ID to accountId,
            )
        }
    }

    @Composable
    override fun BindUi() {
        // A missing bundle, a missing key or a non-String value all give null here instead of
        // failing, so the screen must handle absent ids.
        val premiseId = arguments?.get(ARG_PREMISE_ID) as? String
        val accountId = arguments?.get(ARG_ACCOUNT_ID) as? String
        PremiseUsersUi(premiseId, accountId)
    }
}
