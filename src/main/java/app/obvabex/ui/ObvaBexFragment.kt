/*
 * Hosts a Compose screen in a fragment: newInstance stores the service id in the arguments. BindUi
 * gives Koin a parameter supplier that reads the id back, so RecordingViewModel receives it, and
 * then renders the pager.
 */
package app.obvabex.ui

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.obvabex.composition.ObvaBexPagerUi
import app.uikit.BaseComposeFragment
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ObvaBexFragment : BaseComposeFragment() {

    companion object {
        private const val KEY_SERVICE_ID = "service_id_arg"

        fun newInstance(serviceId: String): Fragment =
            ObvaBexFragment().withArguments(KEY_SERVICE_ID to serviceId)
    }

    /**
     * Throws with the key as its message when the argument is absent, for example when the
     * fragment was created without newInstance.
     */
    private fun readServiceParams(): ParametersHolder {
        val serviceId = arguments?.get(KEY_SERVICE_ID)
            ?: throw IllegalArgumentException(KEY_SERVICE_ID)

        return parametersOf(serviceId)
    }

    @Composable
    override fun BindUi() {
        val parameters: () -> ParametersHolder = { readServiceParams() }
        val viewModel: RecordingViewModel = koinViewModel(parameters = parameters)

        ObvaBexPagerUi(viewModel = viewModel)
    }
}
