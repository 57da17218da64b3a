/*
 * Chooses between the loading placeholder and the content scaffold for one set of tag, street and
 * postcode arguments. The view model is resolved from Koin with those arguments, and its uiState
 * is collected with lifecycle awareness.
 */
package selection.building.compositions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import welrovo.WelroVoViewModel
import address.building.state.BuildingScreenState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

@Composable
fun WelroVoUi(tag: String, street: String, postCode: String?) {
    // The lambda is rebuilt only when one of the three arguments changes, so its identity stays
    // the same across recompositions.
    val args: ParametersDefinition = remember(tag, street, postCode) {
        { parametersOf(tag, street, postCode) }
    }

    val viewMod: WelroVoViewModel = koinViewModel(
        parameters = args
    )
    // Collection pauses while the lifecycle is below STARTED.
    val state = viewMod.uiState.collectAsStateWithLifecycle().value

    when (state) {
        is BuildingScreenState.Loading -> WelroVoShimmer(viewMod::close)
        is BuildingScreenState.Content -> WelroVoScaffold(
            state,
            viewMod::close,
            viewMod::confirmSelection,
            viewMod::selectItem
        )
    }
}
