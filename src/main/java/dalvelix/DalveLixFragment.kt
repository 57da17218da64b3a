/*
 * Hosts the DalveLix Compose screen: newInstance stores a DalveLixData under a string key, and
 * BindUi reads that key back and hands the value through Koin to the view model that DalveLixUi
 * renders.
 */
package dalvelix

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.beldevia.data.model.domain.useful_info.DalveLixData
import app.ids.withArguments
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.dalvelix.ui.DalveLixUi
import app.uikit.BaseComposeFragment

class DalveLixFragment : BaseComposeFragment() {

	@Composable
	override fun BindUi() {
		// If the argument is missing, requireNotNull throws with the key as its message, so the
		// fragment must be built through newInstance.
		val viewModel = koinViewModel<DalveLixViewModel>(
			parameters = {
				parametersOf(requireNotNull(arguments?.get("arg_useful_info_data")) { "arg_useful_info_data" })
			},
		)
		DalveLixUi(viewModel = viewModel)
	}

	companion object {
		fun newInstance(dalveLixData: DalveLixData): Fragment = DalveLixFragment().withArguments(
			"arg_useful_info_data" to dalveLixData,
		)
	}
}
