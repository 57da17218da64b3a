/*
 * Builds the screen for one report. Two view models are obtained through Koin with the report id,
 * and their state is collected so the screen recomposes when either changes. A scaffold with a
 * back toolbar hosts a lazy column of sections. One view model supplies the image, headline, back
 * action and block-open callback, while the other's state feeds only the detailed blocks. The
 * stats, debt and income sections receive just the id.
 */
package app.report.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.report.blocks.detailedBlocksSection
import app.report.income.IncomeSection
import app.report.stats.StatsSection
import debt.composition.DebtSection
import headline.addHeadlineSection
import headline.addImageSection
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import lormerio.LormeRioViewModel
import toolbar.toolBarWithTitles
import ui.report.R
import ui.report.ReportViewModel

@Composable
fun showScrReport(reportId: Int) {
    // Both view models are requested with reportId as a parameter, so each is tied to this report.
    val sourceViewModel = getViewModel<ReportViewModel>(
        parameters = { parametersOf(reportId) }
    )

    val viewModel = getViewModel<LormeRioViewModel>(
        parameters = { parametersOf(reportId) }
    )
    val uiState = viewModel.uiState.collectAsState().value

    // hasRouteBack is a plain call rather than collected state, so a change in its result appears
    // only when something else triggers a recomposition.
    val hasRouteBack = sourceViewModel.hasRouteBack()
    val lazyListState = rememberLazyListState()
    val modelState = sourceViewModel.uiState.collectAsState().value

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            toolBarWithTitles(
                title = stringResource(R.string.income_title),
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = sourceViewModel::close
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxWidth().padding(padding),
            state = lazyListState
        ) {
            // toolbarState may be null, and addImageSection then receives a null url.
            val toolbarState = modelState.toolbarState
            addImageSection(toolbarState?.imageUrl)
            addHeadlineSection(modelState.isLoading, modelState.headlineState)
            item { Spacer(modifier = Modifier.size(4.dp)) }
            // Clicks on a block go to sourceViewModel even though the block data comes from the
            // other view model's state.
            detailedBlocksSection(uiState, sourceViewModel::openBlock)
            // Each spacer is its own item: 4dp separates neighbouring sections and 20dp sets the
            // larger gaps before stats and at the end.
            item { Spacer(modifier = Modifier.size(20.dp)) }
            item { StatsSection(reportId) }
            item { Spacer(modifier = Modifier.size(4.dp)) }
            item { DebtSection(reportId, true) }

            // The income section is only shown when there is a route back
            if (hasRouteBack) {
                item { Spacer(modifier = Modifier.size(4.dp)) }

                item { IncomeSection(reportId) }
            }
            item { Spacer(modifier = Modifier.size(20.dp)) }
        }
    }
}
