/*
 * Hosts a Compose congratulation screen whose integer title and callback travel through fragment
 * arguments. newInstance stores them under fixed keys, and BindUi reads them back, failing fast if
 * either is absent.
 */
package premise.selection.info

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import congratulation.CongratulationScreen

class CongratulationInfoFragment : BaseComposeFragment() {

    companion object {
        fun newInstance(title: Int, action: () -> Unit): Fragment =
            CongratulationInfoFragment()
                .withArguments("arg_title" to title, "arg_action" to action)
    }

    @Composable
    override fun BindUi() {
        // A missing or mistyped argument becomes null through as?, so the elvis throws with the
        // key as its message.
        val title = arguments?.get("arg_title") as? Int ?: throw IllegalArgumentException("arg_title")
        val action = arguments?.get("arg_action") as? (() -> Unit) ?: throw IllegalArgumentException("arg_action")
        CongratulationScreen(
            title = title,
            action = action
        )
    }
}
