/*
 * Shows a full-screen selection list built from one SelectionViewModel state, fetched through Koin
 * with tag, title and setting as parameters. User actions go back as view model calls: close, item
 * click, query change, confirm and save. The view model then emits new state and the screen
 * recomposes. The opt-in covers the Koin APIs below that are marked internal.
 */
@file:OptIn(KoinInternalApi::class)
package selection.composition

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.uikit.ComposeTextContainer
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import selection.SelectionSetting
import selection2.SelectionViewModel
import uikit.layout.BottomStack
import org.koin.core.annotation.KoinInternalApi

/** Экран выбора из списка с поиском */
@Composable
fun selectionUi(
    tag: String,
    title: ComposeTextContainer,
    setting: SelectionSetting,
) {
    // The view model definition receives tag, title and setting in this order, so the order must
    // match it.
    val parametersDefinition = { parametersOf(tag, title, setting) }
    // Throws IllegalStateException when composed without a ViewModelStoreOwner in the composition.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // GlobalContext.get() throws if Koin has not been started before this screen is composed.
    val scope = GlobalContext.get().scopeRegistry.rootScope
    // The view model is created once per set of parameters through the root Koin scope
    val viewModel = remember(null, parametersDefinition) {
        val vmClazz = SelectionViewModel::class
        // The factory is only invoked when the store owner has no SelectionViewModel yet.
        val factory = getViewModelFactory(viewModelStoreOwner, vmClazz, null, parametersDefinition, scope = scope)
        // get() returns the instance already stored under this class, so later compositions reuse
        // it and new parameters do not reach an existing view model.
        ViewModelProvider(viewModelStoreOwner, factory).get(vmClazz.java)
    }
    // Collection runs only while the lifecycle is at least STARTED, and reading value here
    // recomposes the screen on every emission.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle().value
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            selectionToolBar(
                title = state.title.getTextValue(),
                onCloseClick = { viewModel.onBackPressed() },
            )
        },
        bottomBar = {
            BottomStack(
                modifier = Modifier.padding(20.dp),
            ) {
                // Both buttons are disabled while the state reports isEmpty.
                selectionButtons(
                    multiSelection = state.multiSelection,
                    enabled = state.isEmpty.not(),
                    onResetClicked = viewModel::confirmSelection,
                    onSendClicked = viewModel::saveAndClose,
                )
            }
        },
    ) { padding ->
        selectionList(
            paddingValues = padding,
            data = state.data,
            searchEnabled = state.searchEnabledState,
            searchValue = state.searchQuery,
            isEmpty = state.isFilterEmpty,
            multiSelect = state.multiSelection,
            onItemClicked = viewModel::onValueChanged,
            onQueryUpdate = viewModel::onQueryChanged,
        )
    }
}
