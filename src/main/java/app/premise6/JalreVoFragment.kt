/*
 * Shows JalreVoScreen inside a Compose-based fragment and takes three options from the fragment's
 * arguments bundle. newInstance writes the options, and BindUi reads them back each time it
 * composes.
 */
package app.premise6

import androidx.compose.runtime.Composable
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import androidx.fragment.app.Fragment

class JalreVoFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // A missing or non-Boolean value falls back to true and is passed on as isLeftToRight. In
        // the same way fromAuth falls back to false and deeplink to null.
        val withBackButton = arguments?.get(ARG_WITH_BACK_BUTTON) as? Boolean ?: true
        val fromAuth = arguments?.get(ARG_FROM_AUTH) as? Boolean ?: false
        val deeplink = arguments?.get(ARG_DEEPLINK) as? String

        JalreVoScreen(
            isLeftToRight = withBackButton,
            fromAuth = fromAuth,
            deeplink = deeplink
        )
    }

    companion object {

        private const val ARG_WITH_BACK_BUTTON = "arg_with_back_button"
        private const val ARG_FROM_AUTH = "arg_from_auth"
        private const val ARG_DEEPLINK = "arg_deeplink"

        /**
         * Keys written here must match the ones read in BindUi.
         */
        fun newInstance(
            withBackButton: Boolean,
            fromAuth: Boolean,
            deeplink: String?,
        ): Fragment = JalreVoFragment().withArguments(
            ARG_WITH_BACK_BUTTON to withBackButton,
            ARG_FROM_AUTH to fromAuth,
            ARG_DEEPLINK to deeplink
        )
    }
}
