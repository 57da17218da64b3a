/*
 * Adds a loyalty overview row to a lazy list. The item resolves a BonusViewModel keyed by the
 * given tag and collects its state. It shows two shimmer placeholders while loading, balance and
 * level banners once data exists, and otherwise only logs the state. Banner taps are forwarded to
 * the view model's navigation methods.
 */
package loyalty.overview.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bonus.BonusViewModel
import com.beldevia.data.model.domain.main_page.BonusLoyaltyInfo
import logging.Logger2
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import uikit.composition.VerticalSpacer
import uikit.spacerShimmer

@Composable
private fun OverviewData(
    info: BonusLoyaltyInfo,
    openTransactionHistory: () -> Unit,
    openOffer: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        BalanceBanner(info, openTransactionHistory)
        LevelBanner(info, openOffer)
    }
}

@Composable
private fun OverviewSectionUi(
    tag: String,
    viewModel: BonusViewModel = koinViewModel { parametersOf(tag) }
) {
    // Reading the value inside composition subscribes this composable, so each new state
    // recomposes the column.
    val state = viewModel.state.collectAsState().value
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        when {
            state.isLoading -> {
                OverviewShimmer()
                VerticalSpacer(20.dp)
            }

            // This is checked after isLoading, so a loading state that already holds data still
            // shows the shimmer.
            state.data != null -> {
                OverviewData(
                    info = state.data,
                    openTransactionHistory = viewModel::navigateBack,
                    openOffer = viewModel::navigateToDetails
                )
                VerticalSpacer(20.dp)
            }

            else -> Logger2.error("Incorrect section state: $state")
        }
    }
}

@Composable
private fun OverviewShimmer() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Two equal-weight placeholders, each 120 dp high, stand in for the two banners of
        // OverviewData.
        repeat(2) {
            spacerShimmer(
                modifier = Modifier
                    .weight(1f)
                    .height(120.dp),
                shape = RoundedCornerShape(4.dp)
            )
        }
    }
}

fun LazyListScope.overviewSection(
    tag: String
) {
    // A fixed key keeps the item's identity stable across list updates, and adding this section
    // twice to one list would give a duplicate key, which lazy lists reject.
    item(
        key = "overview_section"
    ) {
        OverviewSectionUi(tag)
    }
}
