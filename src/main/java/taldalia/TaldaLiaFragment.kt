package taldalia

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import app.taldalia.ui.TaldaLiaScreen
import app.uikit.BaseComposeFragment

/**
 * Hosts the tech docs screen. Build it only through newInstance, which supplies every argument
 * that BindUi reads.
 */
class TaldaLiaFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // If any of the three arguments is missing, requireNotNull throws IllegalArgumentException
        // with that key as its message.
        val viewModel =
            getViewModel<TaldaLiaViewModel>(parameters = {
                // The view model is built from the arguments set by newInstance.
                val title = requireNotNull(arguments?.get("arg_title")) { "arg_title" }
                val premisesId =
                    requireNotNull(arguments?.get("arg_premise_id")) { "arg_premise_id" }
                val contentCode =
                    requireNotNull(arguments?.get("arg_content_code")) { "arg_content_code" }
                parametersOf(title, premisesId, contentCode)
            })
        TaldaLiaScreen(viewModel = viewModel)
    }

    companion object {
        /**
         * These keys must match the ones read in BindUi.
         */
        fun newInstance(title: String, premiseId: String, contentCode: String): Fragment = TaldaLiaFragment().withArguments(
            "arg_title" to title,
            "arg_premise_id" to premiseId,
            "arg_content_code" to contentCode,
        )
    }
}
