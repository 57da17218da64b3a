/*
 * Shows a Compose screen whose view model Koin builds from two fragment arguments. newInstance
 * stores the image URL and the address, and parametersHolder reads them back in that order,
 * matching the view model's first two constructor parameters.
 */
package app.dalrinix.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.dalrinix.ui2.DalriNixUi
import app.uikit.BaseComposeFragment
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class DalriNixFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // Keeps one lambda across recompositions, so the arguments are read only when Koin invokes
        // it to create the view model.
        val params = remember { { parametersHolder() } }

        val viewModel = koinViewModel<DalriNixViewModel>(parameters = params)

        DalriNixUi(viewModel = viewModel)
    }

    /**
     * Throws with the key name as the message if either argument is absent.
     */
    private fun parametersHolder(): ParametersHolder {
        return parametersOf(
            requireNotNull(arguments?.get(ARG_IMAGE_URL)) { ARG_IMAGE_URL },
            requireNotNull(arguments?.get(ARG_ADDRESS)) { ARG_ADDRESS }
        )
    }

    companion object {
        const val ARG_IMAGE_URL = "arg_image_url"
        const val ARG_ADDRESS = "arg_address"

        fun newInstance(url: String, address: String): Fragment = DalriNixFragment()
            .withArguments(
                ARG_IMAGE_URL to url,
                ARG_ADDRESS to address
            )
    }
}
