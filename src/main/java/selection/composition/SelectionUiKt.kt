@file:OptIn(KoinInternalApi::class)
package selection.composition

import O.e
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.f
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
import org.koin.androidx.viewmodel.getViewModelFactory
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
    val parametersDefinition = { parametersOf(tag, title, setting) }
    // Composing this screen with no ViewModelStoreOwner in scope throws IllegalStateException.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // GlobalContext.get() throws if Koin has not been started.
    val scope = GlobalContext.get().scopeRegistry.rootScope
    // The view model is created once per set of parameters through the root Koin scope
    val viewModel = remember(null, parametersDefinition) {
        val vmClazz = SelectionViewModel::class
        val factory = getViewModelFactory(viewModelStoreOwner, vmClazz, null, parametersDefinition, scope = scope)
        // ViewModelProvider returns any SelectionViewModel already in this store, so new tag,
        // title or setting values are used only when none exists yet.
        ViewModelProvider(viewModelStoreOwner, factory).get(vmClazz.java)
    }
    // Collection pauses while the lifecycle is below STARTED.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle().value
    Scaffold(
        contentWindowInsets = WindowInsets.e,
        modifier = Modifier.f(),
        topBar = {
            selectionToolBar(
                title = state.title.textValue,
                onCloseClick = { viewModel.handleClose() },
            )
        },
        bottomBar = {
            BottomStack(
                modifier = Modifier.padding(20.dp),
            ) {
                // OK stays disabled while nothing is selected.
                selectionButtons(
                    isMultiSelect = state.isMultiSelection,
                    isOkButtonEnabled = state.isEmpty.not(),
                    onDiscardClick = viewModel::reset,
                    onApplyClick = viewModel::sendResult,
                )
            }
        },
    ) { padding ->
        selectionList(
            paddingValues = padding,
            data = state.data,
            searchEnabled = state.isSearchEnabled,
            searchQuery = state.searchQuery,
            isFilterEmpty = state.isFilterEmpty,
            isMultiSelection = state.isMultiSelection,
            onValueInList = viewModel::selectItem,
            onQueryValueChanged = viewModel::updateSearchQuery,
        )
    }
}
