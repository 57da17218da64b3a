/*
 * Renders the service search screen from the view model's state and feeds text edits back into it
 * as searches. ServiceSearchUi collects the UI state and keeps the query in one remembered
 * MutableState, shared by the toolbar and a long-lived effect. The effect turns query edits into
 * filter clears and debounced searches. The scaffold body then picks one view from the state:
 * shimmer, nothing, not-found, or a list of clickable cards.
 */
package servicesearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.services.Service
import uikit.composition.ClickableCard
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import org.koin.androidx.compose.getViewModel
import search.ServiceSearchState
import docs.res.labels.ServiceSearchViewModel
import docs.res.labels.Strings

@Composable
fun ServiceSearchBody(
    paddingValues: PaddingValues,
    services: List<Service>,
    onServiceClicked: (Service) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.padding(paddingValues),
        contentPadding = PaddingValues(all = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),

        ) {
        serviceSearchBodyContent(services, onServiceClicked)
    }
}

private fun LazyListScope.serviceSearchBodyContent(
    services: List<Service>,
    onServiceClicked: (Service) -> Unit,
) {
    // Items have no key, so they are identified by position only; every card forwards its own
    // service to onServiceClicked.
    items(
        count = services.size,
        key = null,
        contentType = { null }
    ) { index ->
        val service = services[index]
        ClickableCard(
            onClick = { onServiceClicked(service) }
        ) {
            ServiceSearchItem(service)
        }
    }
}

@Composable
fun ServiceSearchUi(
    viewModel: ServiceSearchViewModel = getViewModel(),
) {
    val state = viewModel.uiState.collectAsState().value
    // The query is seeded from state.query only on first composition, with the cursor at the end;
    // later changes to state.query do not overwrite it.
    val query = remember {
        mutableStateOf(TextFieldValue(text = state.query, selection = TextRange(state.query.length)))
    }
    runSearchEffect(viewModel, query)
    renderServiceSearchContent(viewModel, state, query)
}

@Composable
private fun runSearchEffect(
    viewModel: ServiceSearchViewModel,
    queryState: MutableState<TextFieldValue>,
) {
    // Keyed on Unit, so the pipeline starts once and runs in the effect's scope until the screen
    // leaves composition.
    LaunchedEffect(Unit) {
        snapshotFlow { queryState.value.text }
            // the initial query is skipped; only later edits are handled
            .drop(1)
            .onEach { viewModel.clearFilters() }
            .debounce(2000L)
            .filter { it.isNotEmpty() }
            .onEach { viewModel.search(it) }
            .launchIn(this)
    }
}

@Composable
private fun renderServiceSearchContent(
    viewModel: ServiceSearchViewModel,
    state: ServiceSearchState,
    queryState: MutableState<TextFieldValue>
) {
    Scaffold(
        contentWindowInsets = WindowInsets.navigationBars,
        topBar = { renderServiceSearchAppBar(viewModel, queryState) }
    ) { paddingValues ->
        when {
            state.loading -> ServiceSearchShimmer(paddingValues = paddingValues)
            queryState.value.text.isEmpty() -> Logger.i("showing an empty list")
            state.notFound -> ServiceSearchNotFound(paddingValues = paddingValues) {
                viewModel.showErrorDialog(
                    titleRes = Strings.INFO_LABEL,
                    messageRes = Strings.NOTHING_FOUND_RETRY_MESSAGE,
                    buttonTextRes = android.R.string.ok
                )
            }

            // Reached only when the query is non-empty, nothing is loading and the result was
            // found.
            state.services.isNotEmpty() -> {
                ServiceSearchBody(
                    paddingValues = paddingValues,
                    services = state.services,
                    onServiceClicked = viewModel::onServiceClick,
                )
            }

            else -> Logger.w("Unexpected state of service search screen: $state")
        }
    }
}


@Composable
private fun renderServiceSearchAppBar(
    viewModel: ServiceSearchViewModel,
    query: MutableState<TextFieldValue>
) {
    // The toolbar gets the same MutableState that runSearchEffect observes.
    ServiceSearchToolbar(searchTextState = query, onCloseAction = viewModel::goBack)
}
