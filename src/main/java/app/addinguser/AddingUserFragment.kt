/*
 * Hosts the add-user Compose screen: newInstance stores the account id and tag as fragment
 * arguments, and BindUi reads both back and passes them to AddingUserUi.
 */
package app.addinguser

import addinguser.AddingUserUi
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment

class AddingUserFragment: BaseComposeFragment() {
	companion object {
		fun newInstance(accountId: String, tag: String): Fragment {
			return AddingUserFragment().withArguments(
				"arg_account_id" to accountId,
				"tag_add_user" to tag
			)
		}
	}

	@Composable
	override fun BindUi() {
		// A missing or non-String argument throws IllegalArgumentException naming its key, so the
		// fragment has to be created through newInstance.
		AddingUserUi(
			arguments?.get("arg_account_id") as? String ?: throw IllegalArgumentException("arg_account_id"),
			arguments?.get("tag_add_user") as? String ?: throw IllegalArgumentException("tag_add_user")
		)
	}
}
