/*
 * Hosts the consultation success screen in a fragment, carrying a required Boolean argument
 * through to the Compose UI.
 */
package app.consultation.singletons

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment

internal class SuccessInfoFragment : BaseComposeFragment() {

    @Composable override fun BindUi() {
        // Throws IllegalArgumentException, with the key as its message, when the argument is
        // missing or is not a Boolean.
        val returnToCatalog = requireNotNull(arguments?.get("arg_return_to_catalog") as? Boolean) {
            "arg_return_to_catalog"
        }
        SuccessInfoUi(returnToCatalog)
    }

    companion object {
        /**
         * Stores the flag under the same key that BindUi reads back.
         */
        fun buildFragment(returnToCatalog: Boolean): Fragment =
            SuccessInfoFragment().withArguments("arg_return_to_catalog" to returnToCatalog)
    }
}
