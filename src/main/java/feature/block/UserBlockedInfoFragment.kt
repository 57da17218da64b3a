/*
 * Shows the user-blocked screen: newInstance stores a date and a message as fragment arguments,
 * and BindUi reads them back under the same keys and passes them to UserBlockedInfoUi.
 */
package feature.block

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import app.uikit.ComposeTextContainer
import blockscreen.UserBlockedInfoUi
import java.util.Date

class UserBlockedInfoFragment : BaseComposeFragment() {

    companion object {
        fun newInstance(date: Date, message: ComposeTextContainer): Fragment {
            return UserBlockedInfoFragment().withArguments(
                "arg_date" to date,
                "arg_message" to message
            )
        }
    }

    @Composable
    override fun BindUi() {
        // A missing or wrongly typed argument throws here, so these keys and types must match
        // newInstance.
        val date = arguments?.get("arg_date") as? Date
            ?: throw IllegalArgumentException("arg_date")
        val message = arguments?.get("arg_message") as? ComposeTextContainer
            ?: throw IllegalArgumentException("arg_message")

        UserBlockedInfoUi(date, message)
    }
}
