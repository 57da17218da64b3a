/*
 * Builds the balance tab in Compose: TabBalanceUi gets a BillsViewModel from Koin and collects its
 * state flow with the lifecycle. While loading it shows shimmers. With balance data it shows
 * Content; otherwise it shows a no-internet placeholder whose retry calls refresh. Content stacks
 * a debt banner, an info note and one BalanceGroupUi per group in a scrolling column, or a
 * placeholder when there are no groups. Tooltip taps from the banner and from group items all come
 * back up to one callback, which sets the tooltip key held by the wrapper.
 */
package app.balance.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.billing.BillsViewModel
import app.tooltip.TooltipCache
import app.tooltip.TooltipKey
import app.tooltip.TooltipWrapper
import app.tooltip.keyOf
import bills.R
import bills.composition.DebtBanner
import ui.tabbar.tabHeight as bottomBarHeight
import app.balance.BalanceData
import app.balance.BalanceGroup
import app.balance.UserBalance
import org.koin.androidx.compose.getViewModel
import app.bills.composition.NoInternetPlaceholder
import ui.theme2.AppTheme
import uikit.composition.HorizontalSpacer
import uikit.composition.VerticalSpacer

@Composable
private fun BillGroups(
    groups: List<BalanceGroup>,
    onTooltipRequest: (TooltipKey) -> Unit,
    onTopUpClicked: (UserBalance) -> Unit,
) {
    // Each group becomes one BalanceGroupUi, in list order. Tapping an item turns that balance
    // into its tooltip key, while a top-up tap passes the balance through unchanged.
    for (group in groups) {
        BalanceGroupUi(
            premiseName = group.premiseName,
            items = group.items,
            onTopUpClick = { balance: UserBalance -> onTopUpClicked(balance) },
            onItemClick = { balance: UserBalance -> onTooltipRequest(balance.keyOf()) },
        )
    }
}

@Composable
private fun Content(
    data: BalanceData,
    onHistoryClicked: () -> Unit,
    onTooltipRequest: (TooltipKey) -> Unit,
    onTopUpClicked: (UserBalance) -> Unit,
) {
    val scrollState = rememberScrollState()
    // The same 20 dp is the note's side inset and the base of the bottom spacer.
    val sidePadding = 20.dp
    // Leaves room below the list for the bottom bar and the system navigation bar.
    val bottomOffset = sidePadding + bottomBarHeight + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // With no groups, the banner and the note are not shown either; the placeholder replaces the
    // whole column.
    if (data.groups.isNotEmpty()) {
        Column(
            modifier = Modifier.verticalScroll(scrollState),
        ) {
            DebtBanner(data.totalDebt, data.keyOf(), onTooltipRequest, onHistoryClicked)
            InfoNote(modifier = Modifier.padding(start = sidePadding, top = 24.dp, end = sidePadding))
            BillGroups(groups = data.groups, onTooltipRequest = onTooltipRequest, onTopUpClicked = onTopUpClicked)
            // Because it sits inside the scrolled column, this spacer lets the last group scroll
            // up clear of the bottom bar and the navigation bar.
            VerticalSpacer(bottomOffset)
        }
    } else {
        BalancePlaceholder(false)
    }
}

@Composable
private fun InfoNote(modifier: Modifier) {
    Row(
        modifier = modifier,
    ) {
        val painter = painterResource(R.drawable.ic_info)
        Icon(painter = painter, contentDescription = null, modifier = Modifier.size(16.dp), tint = AppTheme.colors.iconSecondary)
        HorizontalSpacer(4.dp)
        Text(text = stringResource(R.string.balance_info_note), style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
    }
}

@Composable
fun TabBalanceUi() {
    val viewModel = getViewModel<BillsViewModel>()
    val state = viewModel.stateFlow.collectAsStateWithLifecycle().value
    // Starts from the cache's default key. remember keeps it across recompositions but not across
    // configuration changes.
    var tooltipKey by remember { mutableStateOf(TooltipCache.getDefaultKey()) }
    TooltipWrapper(
        modifier = Modifier.fillMaxSize(),
        tooltipKey = tooltipKey,
        content = { tooltipState ->
            AnimatedContent(targetState = state) { targetState ->
                if (targetState.isLoading) {
                    // Loading is checked first, so any balanceData the state carries is ignored
                    // until loading ends.
                    Column {
                        BalanceHeaderShimmer()
                        BalanceMainShimmer()
                    }
                } else if (targetState.balanceData != null) {
                    // Stores the key so TooltipWrapper receives it, then fetches that key's entry
                    // from tooltipState and makes it visible.
                    val onRequestTooltip = { key: TooltipKey ->
                        tooltipKey = key
                        tooltipState.getOrPut(key).makeVisible()
                    }
                    Content(
                        data = targetState.balanceData,
                        onHistoryClicked = viewModel::goBack,
                        onTooltipRequest = onRequestTooltip,
                        onTopUpClicked = viewModel::submitBalance,
                    )
                } else {
                    // Reached only when not loading and balanceData is null. The retry action
                    // calls refresh on the same view model.
                    NoInternetPlaceholder(AppTheme.colors.background, viewModel::refresh)
                }
            }
        },
    )
}
