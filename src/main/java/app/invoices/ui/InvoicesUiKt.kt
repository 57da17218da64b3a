/*
 * Renders the invoice list screen by collecting the view model's UI state and selected filter,
 * then feeding them into a pull-to-refresh scaffold. The toolbar shows a title, the address, a
 * back button and a filter button with a count badge. The body shows the grouped invoices.
 * Refresh, back, filter, pay and open-invoice events go straight to view model methods by
 * reference, so this code holds no state of its own. The body picks between a lazy list and an
 * empty placeholder based on the loading flag and whether any groups exist.
 */
package app.invoices.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.invoices_v2.InvoiceListItem
import invoices.InvoiceDrawables
import app.ids.drawables.InvoiceListViewModel
import app.invoice.InvoicesGroup
import invoices.InvoiceStrings
import org.koin.androidx.compose.koinViewModel
import ui.pullrefresh.PullRefreshScaffold
import ui.theme2.AppTheme
import uikit.composition.Toolbar2

@Composable
fun InvoicesUi(
    viewModel: InvoiceListViewModel = koinViewModel<InvoiceListViewModel>()
) {
    // Collection stops while the lifecycle is below STARTED, and each new emission triggers
    // recomposition of the whole screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val filter by viewModel.selectedFilter.collectAsStateWithLifecycle()
    val isRefreshing = uiState.refreshing
    // A null filter counts as zero applied filters, which hides the badge in the toolbar.
    val appliedFiltersCount = filter?.appliedFiltersCount ?: 0

    PullRefreshScaffold(
        refreshing = isRefreshing,
        containerColor = AppTheme.colors.background,
        onRefresh = viewModel::refreshInvoices,
        topBar = getInvoicesTopBar(
            address = uiState.address,
            onBackClick = viewModel::goBack,
            onFilterClick = viewModel::openFilterScreen,
            appliedFiltersCount = appliedFiltersCount
        ),
        content = { paddings ->
            InvoicesGroupedList(
                paddings = paddings,
                list = uiState.invoices,
                isLoading = uiState.loading,
                onPayClick = viewModel::payInvoice,
                onInvoiceClick = viewModel::openInvoiceByType
            )
        })
}

/**
 * Returns a lambda rather than being a composable itself. The address, callbacks and count are
 * captured when InvoicesUi runs, and each recomposition builds a fresh toolbar lambda with the
 * current values.
 */
private fun getInvoicesTopBar(
    address: String,
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
    appliedFiltersCount: Int
): @Composable () -> Unit = {
    Toolbar2(
        title = {
            Column(horizontalAlignment = Alignment.Start) {
                // The secondary-coloured screen title sits above the primary-coloured address, so
                // the title reads as a label for the address.
                Text(
                    text = stringResource(InvoiceStrings.title),
                    style = AppTheme.typography.titleSmall,
                    color = AppTheme.colors.textSecondary,
                )
                Text(
                    text = address,
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.textPrimary
                )
            }
        },
        navigationIcon = {
            Icon(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .clickable(onClick = onBackClick),
                painter = painterResource(InvoiceDrawables.navigationIcon),
                contentDescription = null,
                tint = AppTheme.colors.icon
            )
        },
        actions = {
            Box(
                modifier = Modifier
                    .padding(end = 20.dp)
                    .clickable(onClick = onFilterClick)
            ) {
                // The Box takes its size from this icon, so the badge below is positioned relative
                // to the icon's bounds.
                Icon(
                    painter = painterResource(InvoiceDrawables.filterIcon),
                    contentDescription = null,
                    tint = AppTheme.colors.icon
                )
                // Badge with the number of applied filters
                if (appliedFiltersCount > 0) {
                    // Shown only for counts above zero. For example, three applied filters draw
                    // "3" in a 14dp accent circle at the top-end corner, and zero draws nothing.
                    Text(
                        text = appliedFiltersCount.toString(),
                        modifier = Modifier
                            .padding(start = 20.dp, bottom = 20.dp)
                            .size(14.dp)
                            .background(AppTheme.colors.accent, CircleShape)
                            .align(Alignment.TopEnd),
                        style = AppTheme.typography.labelSmall,
                        color = AppTheme.colors.background,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    )
}

/**
 * Chooses between the invoice list and the empty state, and hands click handling down to the group
 * items.
 */
@Composable
private fun InvoicesGroupedList(
    paddings: PaddingValues,
    list: List<InvoicesGroup>,
    isLoading: Boolean,
    onPayClick: (InvoiceListItem) -> Unit,
    onInvoiceClick: (Int, OperationType) -> Unit
) {
    // Scaffold paddings come first, so the list starts below the top bar before its own 20dp side
    // padding applies.
    val modifier: Modifier = Modifier.padding(paddings).fillMaxWidth()

    // The list stays visible while loading even when it has no groups yet. For example, loading
    // with an empty list still builds the column and passes isLoading = true, and only "not
    // loading and empty" falls through to the placeholder.
    if (isLoading || list.isNotEmpty()) {
        LazyColumn(
            modifier = modifier,
            state = rememberLazyListState(),
            contentPadding = PaddingValues(
                start = 20.dp,
                end = 20.dp,
                bottom = 24.dp
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                addInvoiceGroups(
                    groups = list,
                    isLoading = isLoading,
                    onPayClicked = onPayClick,
                    onInvoiceClicked = onInvoiceClick
                )
            }
        )
    } else {
        // Receives the raw scaffold paddings rather than the list modifier, so the placeholder is
        // not given fillMaxWidth here.
        EmptyPlaceholder(paddings)
    }
}
