/*
 * Hosts the premise rename UI in a Compose fragment. newInstance stores the name, premise id and
 * tag as arguments, and BindUi hands them to the Koin-provided view model that drives the
 * composable.
 */
package namechange

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.premise.namechange.NameChangeUi
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.uikit.BaseComposeFragment

class NameChangeFragment : BaseComposeFragment() {

    companion object {

        /**
         * These keys tie newInstance to BindUi, so a renamed key must change in both places.
         */
        private const val ARG_NAME = "premise_name"
        private const val ARG_ID = "premise_id"
        private const val ARG_FETCH_TAG = "tag_finish"

        /**
         * All three values are required later, and the tag reaches the view model, which uses it
         * as the key for its refresh event.
         */
        fun newInstance(name: String, premiseId: String, tag: String): Fragment =
            NameChangeFragment().withArguments(ARG_NAME to name, ARG_ID to premiseId, ARG_FETCH_TAG to tag)
    }

    @Composable
    override fun BindUi() {
        // Arguments are read when the view model is created; a missing one fails with its key
        val viewModel = koinViewModel<NameChangeViewModel> {
            parametersOf(
                arguments?.get(ARG_NAME) ?: throw IllegalArgumentException(ARG_NAME),
                arguments?.get(ARG_ID) ?: throw IllegalArgumentException(ARG_ID),
                arguments?.get(ARG_FETCH_TAG) ?: throw IllegalArgumentException(ARG_FETCH_TAG)
            )
        }
        NameChangeUi(viewModel = viewModel)
    }
}
