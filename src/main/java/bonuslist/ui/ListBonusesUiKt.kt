/*
 * Shows the bonus list screen from the view model's ScreenState. A Scaffold puts a toolbar, whose
 * back action calls goBack, above content chosen by state: a shimmer while loading, otherwise a
 * lazy list when data is present. The list flattens each Bonuses category into one title item
 * followed by one item per promotion. Tapping a promotion passes its string to openBill.
 */
package bonuslist.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bonuses.list.ListBonusesIcons
import app.bonuses.list.ListBonusesViewModel
import app.bonuses.list.R
import screenstate2.ScreenState
import app.promotions.Bonuses
import app.promotions.Promotion
import logging.Logger2
import ui.theme2.AppTheme
import uikit.composition.Toolbar

@Composable
fun ListBonusesUi(viewModel: ListBonusesViewModel) {

    // Collection pauses while the lifecycle is below STARTED, and reading value here recomposes
    // the whole screen on each new state.
    val state: ScreenState<Bonuses> = viewModel.uiState.collectAsStateWithLifecycle().value

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = { ListBonusesUiContent(viewModel) },
        content = { ListBonusesUiPaddedContent(state, viewModel, it) }
    )
}

@Composable
private fun ListBonusesUiContent(viewModel: ListBonusesViewModel) {
    Toolbar(
        title = stringResource(R.string.bonuses_range_a_ui),
        navigationIcon = ListBonusesIcons.backIcon,
        onNavigationClick = viewModel::goBack
    )
}

@Composable
private fun ListBonusesUiPaddedContent(state: ScreenState<Bonuses>, viewModel: ListBonusesViewModel, paddingValues: PaddingValues) {
    // Loading is tested first, so a state that is loading and already holds data still shows the
    // shimmer. A state that is neither loading nor carrying data draws an empty body and only
    // writes a log line.
    if (state.loading) ListBonusesShimmer(paddingValues)
    else if (state.data != null) ServicesBody(paddingValues, state.data, viewModel::openBill)
    else Logger2.log("Unexpected state of services screen. STATE = $state")
}

@Composable
private fun ServicesBody(
    paddingValues: PaddingValues,
    list: List<Bonuses>,
    openDetail: (String) -> Unit,
) {
    val padding = 12.dp
    LazyColumn(
        modifier = Modifier.padding(paddingValues),
        contentPadding = PaddingValues(horizontal = 20.dp, padding),
        verticalArrangement = Arrangement.spacedBy(padding),
        content = { ServicesLazyColumn(list, openDetail, this) }
    )
}

// Each category is shown as a title row followed by its promotions.
private fun ServicesLazyColumn(
    list: List<Bonuses>,
    openDetail: (String) -> Unit,
    lazyListScope: LazyListScope
) {
    list.forEach { category ->
        lazyListScope.item {
            ServiceTitle(category, this)
        }
        lazyListScope.items(
            count = category.promotions.count(),
            key = { serviceKey(category.promotions[it]) },
            itemContent = { index ->
                BonusItemUi(category.promotions[index], openDetail)
            }
        )
    }
}

@Composable
private fun ServiceTitle(category: Bonuses, itemScope: LazyItemScope) {
    Text(
        text = category.categoryName,
        color = AppTheme.colors.text,
        style = AppTheme.typography.title,
    )
}

/**
 * Any is the key type the lazy list API accepts.
 */
private fun serviceKey(bonus: Promotion): Any = bonus.id
