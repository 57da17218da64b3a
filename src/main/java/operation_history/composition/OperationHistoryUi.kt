/*
 * Renders the operation history screen from the view model's uiState: a Scaffold with a back
 * toolbar whose content switches among Shimmer, the grouped history and EmptyPlaceholder. The
 * grouped history is one vertically scrolling column that goes through each OperationHistoryGroup
 * in list order, showing its title with DateTitle and its items with HistoryGroup, separated by
 * fixed spacers.
 */
package operation_history.composition

import app.history.OperationHistoryViewModel
import app.history.StatusIconRes
import app.uikit.AppIcons
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.loyalty_program.operation_history.OperationHistoryGroup
import org.koin.androidx.compose.koinViewModel
import uikit.composition.HeightSpacer
import uikit.composition.toolBarWithTitles

@Composable
fun OperationHistoryUi(
    viewModel: OperationHistoryViewModel = koinViewModel()
) {
    // collectAsState subscribes this composable to uiState, so each new state recomposes the
    // screen, and .value reads the current snapshot.
    val screenState = viewModel.uiState.collectAsState().value

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = { Toolbar(viewModel::navigateBack) },
        content = { padding ->
            when {
                // isLoading is checked first, so a loading state shows Shimmer even when items is
                // non-empty; a finished load with no items falls through to EmptyPlaceholder.
                screenState.isLoading -> Shimmer(padding)
                screenState.items.isNotEmpty() -> OperationHistory(padding, screenState.items)
                else -> EmptyPlaceholder(padding)
            }
        }
    )
}

@Composable
private fun OperationHistory(
    padding: PaddingValues,
    list: List<OperationHistoryGroup>
) {
    // verticalScroll comes before padding, so the Scaffold insets and the 20.dp side margins apply
    // inside the scrolled content and scroll with it.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(padding)
            .padding(horizontal = 20.dp)
    ) {
        HeightSpacer(20.dp)
        // Each group adds 20.dp between title and items and 32.dp after them, so two groups take
        // 20 + 2 × (20 + 32) = 124.dp of spacing.
        list.forEach { group ->
            DateTitle(group.title)
            HeightSpacer(20.dp)
            HistoryGroup(group.items)
            HeightSpacer(32.dp)
        }
    }
}

@Composable
private fun Toolbar(onBackClick: () -> Unit) {
    toolBarWithTitles(
        title = stringResource(StatusIconRes.title),
        startIcon = AppIcons.back,
        onStartIconClick = onBackClick
    )
}
