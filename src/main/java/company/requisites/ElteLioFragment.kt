/*
 * Hosts a Compose screen inside a fragment. createFragment stores the company id in the fragment
 * arguments, and BindUi later reads it back to build the Koin parameters for ElteLioViewModel,
 * which is then passed to ElteLioUi.
 */
package company.requisites

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import eltelio.ElteLioUi
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The same key is used to write the id in createFragment and to read it in readCompanyId.
 */
private const val ARG_COMPANY_ID = "arg_company_id"

class ElteLioFragment : BaseComposeFragment() {

    // The company id is required; a missing argument fails with the key as message.
    private fun readCompanyId(): ParametersHolder = parametersOf(
        requireNotNull(arguments?.get(ARG_COMPANY_ID)) { ARG_COMPANY_ID }
    )

    @Composable
    override fun BindUi() {
        // The supplier lambda is remembered so recomposition reuses it, and the arguments are read
        // only when Koin calls it.
        val parameters = remember { { readCompanyId() } }
        val viewModel = koinViewModel<ElteLioViewModel>(parameters = parameters)
        ElteLioUi(viewModel = viewModel)
    }

    companion object {
        fun createFragment(companyId: String): Fragment {
            return ElteLioFragment()
                .withArguments(
                    ARG_COMPANY_ID to companyId
                )
        }
    }
}
