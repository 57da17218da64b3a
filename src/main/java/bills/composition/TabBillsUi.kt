/*
 * Renders the bills tab from the state of two Koin view models. Filter data emitted by
 * BillsFiltersViewModel is forwarded into GalriVelViewModel.applyFilters, and GalriVelViewModel's
 * premises decide whether the filters are expanded. Its BillTabState then selects one of three
 * views: loading shimmers, the debt banner with the premise list, or a no-internet placeholder.
 * The tooltip key set by the banner's info click is shared with the surrounding TooltipWrapper.
 */
package bills.composition

import app.bills.composition.NoInternetPlaceholder
import app.bills.tab.BillTabState
import app.tooltip.TooltipKey
import app.tooltip.TooltipCache
import app.tooltip.TooltipWrapper
import app.tooltip.keyOf
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bills.BillsFiltersViewModel
import com.beldevia.data.model.domain.bills_v2.PremiseBill
import com.beldevia.data.model.domain.bills_v2.PremiseBillsList
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import galrivel.GalriVelViewModel
import org.koin.androidx.compose.koinViewModel
import ui.tabbar.tabHeight
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer

@Composable
internal fun TabBillsUi() {
    val billsFiltersViewModel: BillsFiltersViewModel = koinViewModel()
    val galriVelViewModel: GalriVelViewModel = koinViewModel()
    val uiState: BillTabState = galriVelViewModel.stateFlow.collectAsStateWithLifecycle().value
    // Holds the tooltip key to show; it starts at TooltipCache's default and is replaced by the
    // key the debt banner reports on each info click.
    var tooltipKey: TooltipKey by remember { mutableStateOf(TooltipCache.getDefaultKey()) }

    // Keyed on Unit, so this runs once per entry into composition; launchIn(this) ties the
    // collection to the effect scope, so it is cancelled when the screen leaves composition.
    LaunchedEffect(key1 = Unit) {
        billsFiltersViewModel.uiState
            .map { it.filtersData }
            .onEach(galriVelViewModel::applyFilters)
            .launchIn(scope = this)
    }

    // Expand the filters only while there are premises to filter
    LaunchedEffect(key1 = Unit) {
        // Null data, as while loading or offline, counts as empty and collapses the filters.
        // setExpanded runs on every state emission, even when the premises did not change.
        galriVelViewModel.stateFlow
            .map { state -> state.data?.premises }
            .collect { premises ->
                billsFiltersViewModel.setExpanded(!premises.isNullOrEmpty())
            }
    }

    TooltipWrapper(modifier = Modifier.fillMaxSize(), tooltipKey = tooltipKey) { tooltipState ->
        AnimatedContent(targetState = uiState) { currentUiState ->
            Column(
                when {
                    // Scrolling is enabled only when there is at least one premise or
                    // hasEmptyPremises is set; shimmers and the offline placeholder fill the
                    // screen without scrolling.
                    currentUiState.data?.premises.orEmpty().isNotEmpty() || currentUiState.hasEmptyPremises -> Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                    else -> Modifier.fillMaxSize()
                },
            ) {
                // Loading is checked first, so a loading state that still carries data shows
                // shimmers. Only a non-loading state with null data reaches the offline
                // placeholder, whose refresh calls refreshBills.
                when {
                    currentUiState.isLoading -> {
                        HeaderShimmer()

                        MainShimmer()
                    }

                    currentUiState.data != null -> {
                        // The !! is backed by the null check above, because currentUiState is a
                        // lambda parameter and cannot change in between.
                        currentUiState.data!!.run {
                            // An info click stores the reported key and then toggles the tooltip
                            // state fetched or created for that key. A history click is wired to
                            // retry.
                            DebtBanner(
                                value = this.totalDebt,
                                bannerKey = this.keyOf(),
                                onInfoClick = {
                                    tooltipKey = it
                                    tooltipState.getOrPut(it).toggle()
                                },
                                onHistoryClick = galriVelViewModel::retry,
                            )

                            ContentList(
                                list = this.premises,
                                hasEmptyPremises = currentUiState.hasEmptyPremises,
                                onItemClick = galriVelViewModel::onBillDetailsClick,
                                onPaymentClick = galriVelViewModel::onPayBill,
                            )
                        }
                    }

                    else -> NoInternetPlaceholder(
                        mainBackgroundColor = AppTheme.colors.background,
                        onRefresh = galriVelViewModel::refreshBills,
                    )
                }
            }
        }
    }
}

/**
 * Shows one BillGroup per premise group followed by trailing space, or an empty placeholder when
 * the list has no groups.
 */
@Composable
private fun ContentList(
    list: List<PremiseBillsList>,
    hasEmptyPremises: Boolean,
    onItemClick: (PremiseBill) -> Unit,
    onPaymentClick: (PremiseBill) -> Unit,
) {
    // For example, with an assumed tabHeight of 56.dp and a 24.dp navigation bar inset, this is 20
    // + 56 + 24 = 100.dp.
    val cutoutOffset: Dp = 20.dp + tabHeight + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    Column(Modifier.fillMaxSize().background(AppTheme.colors.background)) {
        when {
            // The placeholder shows its title only when hasEmptyPremises is true.
            list.isEmpty() -> EmptyPlaceholder(
                showTitle = hasEmptyPremises,
            )

            else -> {
                list.forEach { premiseGroup ->
                    key(premiseGroup.premiseId) {
                        BillGroup(
                            premiseName = premiseGroup.premiseName,
                            items = premiseGroup.items,
                            onItemClick = onItemClick,
                            onPaymentClicked = onPaymentClick,
                        )
                    }
                }

                // The spacer is added only in the non-empty branch, so the list can scroll its
                // last group clear of the tab bar height and bottom inset.
                HeightSpacer(height = cutoutOffset)
            }
        }
    }
}
