/*
 * Builds a Compose fragment that gets a RenovationConstructorInfo through its arguments bundle and
 * renders it with renderScreen when BindUi runs.
 */
package app.dordanor

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.renovation.RenovationConstructorInfo
import app.uikit.BaseComposeFragment

class RenovationConstructorFragment : BaseComposeFragment() {

    companion object {

        /**
         * Stores info under the same key that BindUi reads.
         */
        fun newInstance(info: RenovationConstructorInfo): Fragment {
            return RenovationConstructorFragment().withArguments(
                "arg_info" to info,
            )
        }
    }

    @Composable
    override fun BindUi() {
        // Throws IllegalArgumentException when the argument is absent or of another type, so
        // renderScreen is never called without an info.
        val info = arguments?.get("arg_info") as? RenovationConstructorInfo
            ?: throw IllegalArgumentException("arg_info")
        renderScreen(info)
    }
}
