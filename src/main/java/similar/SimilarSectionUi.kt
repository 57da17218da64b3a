/*
 * Shows a section of similar premises: a header with a title and a clickable "all" link, then
 * either a loading shimmer or a horizontally paged row of cards. SimilarSectionUi gets a
 * PremiseViewModel from Koin for the given id, reads its uiState, and picks what to draw. The two
 * private helpers only lay out content and pass on the callbacks they are given.
 */
package similar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import logging.Logger
import premise.model.SimilarPremise
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import resources.R
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.HorizontalSpacer
import uikit.composition.WidthSpacer
import premise.viewmodel.PremiseViewModel

@Composable
private fun SimilarPremiseHeader(onClick: () -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            stringResource(R.string.similar_premises_title),
            modifier = Modifier,
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.titleSmall,
        )
        // WidthSpacer keeps at least 8 dp between the title and the link.
        WidthSpacer(8.dp)
        HorizontalSpacer()
        Text(
            stringResource(R.string.similar_premises_all),
            color = AppTheme.colors.accent,
            style = AppTheme.typography.labelLarge,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable(onClick = { onClick() }),
        )
    }
    // This spacer is outside the Row, so it adds 16 dp below the header in the caller's layout,
    // which is the Column in SimilarSectionUi.
    HeightSpacer(16.dp)
}

@Composable
private fun SimilarRow(premises: List<SimilarPremise>, onCardClicked: (SimilarPremise) -> Unit) {
    // pageCount is a lambda, so the pager reads the current list size; with 3 premises the pages
    // are indices 0 to 2, matching premises[index].
    val pagerState = rememberPagerState(pageCount = { premises.size })

    HorizontalPager(
        state = pagerState,
        verticalAlignment = Alignment.Top,
        pageContent = { index ->
            similarCard(
                premise = premises[index],
                onCardClicked = onCardClicked,
            )
        },
        userScrollEnabled = true,
    )
}

@Composable
fun SimilarSectionUi(
    id: String,
    onCardClicked: (SimilarPremise) -> Unit,
    onPremisesClicked: () -> Unit,
) {
    // parametersOf(id) hands the id to the view model's Koin definition.
    val viewModel = getViewModel<PremiseViewModel>(parameters = { parametersOf(id) })
    // collectAsState makes the composable redraw whenever uiState emits a new value.
    val state = viewModel.uiState.collectAsState().value

    Column {
        HeightSpacer(34.dp)
        SimilarPremiseHeader(onClick = onPremisesClicked)
        // Loading wins: loading true with a non-empty list still shows the shimmer. If loading is
        // false and the list is empty, only the header is drawn, and the error is logged again on
        // each recomposition in that state.
        when {
            state.loading -> similarCardShimmer()
            state.premises.isNotEmpty() -> SimilarRow(state.premises, onCardClicked)
            else -> Logger.error("Unexpected state of similar section: $state")
        }
    }
}
