/*
 * Shows a list of intercoms to choose from, driven by the uiState of ObbeLiaViewModel. The top
 * composable collects that state and passes plain values and view-model callbacks down through a
 * body, a list and a per-row item, none of which hold state of their own. A row tap goes back up
 * as selectIntercom with that row's Intercom, and the toolbar's back action calls goBack.
 */
package feature.screens.intercom_selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cell.CommonCell
import com.beldevia.data.model.domain.intercom_selection.Intercom
import obbelia.ObbeLiaViewModel
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import uikit.composition.Selectable

@Composable
fun ObbeLiaUi(
    viewModel: ObbeLiaViewModel = koinViewModel(),
) {
    // collectAsState makes this function recompose each time uiState emits, and value reads that
    // snapshot.
    val state = viewModel.uiState.collectAsState().value
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            showToolbar(onBackClick = viewModel::goBack)
        },
        content = { paddingValues ->
            ObbeLiaBody(
                paddingValues = paddingValues,
                loading = state.loading,
                list = state.data,
                mainIntercomId = state.mainIntercomId,
                onSelect = viewModel::selectIntercom,
            )
        }
    )
}

@Composable
private fun ObbeLiaBody(
    paddingValues: PaddingValues,
    loading: Boolean,
    list: List<Intercom>?,
    mainIntercomId: String?,
    onSelect: (Intercom) -> Unit,
) {
    Box(
        modifier = Modifier
            .padding(paddingValues)
            .padding(20.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Loading takes priority, so the shimmer shows even if a list is already present; with
        // loading false and data null, nothing is drawn and an error is logged.
        when {
            loading -> showShimmer()
            list != null -> {
                ObbeLiaContent(
                    list = list,
                    mainIntercomId = mainIntercomId,
                    onSelect = onSelect,
                )
            }
            else -> Logger.error("Unexpected state of intercom selection screen")
        }
    }
}

@Composable
private fun ObbeLiaContent(
    list: List<Intercom>,
    mainIntercomId: String?,
    onSelect: (Intercom) -> Unit,
) {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
        }

        items(list.size) { index ->
            val intercom = list[index]
            IntercomItem(
                intercom = intercom,
                selected = intercom.id == mainIntercomId,
                onSelect = onSelect,
            )
        }
    }
}

@Composable
private fun IntercomItem(
    intercom: Intercom,
    selected: Boolean,
    onSelect: (Intercom) -> Unit,
) {
    Selectable(
        modifier = Modifier.padding(vertical = 8.dp),
        selected = selected,
        onClick = remember(intercom, onSelect) {
            { _: Boolean ->
                onSelect(intercom)
            }
        }, content = {
        CommonCell(
            title = intercom.name,
            subtitle = intercom.title,
        )
    })
}
