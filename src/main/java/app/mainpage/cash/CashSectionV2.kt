/*
 * Renders the main page's cash section from the view model's bonus state, choosing debt and bonus
 * banners by whether totalDebt is set and what data.isAvailable says. It renders nothing on error,
 * or once loading ends with neither a debt nor an availability flag. getProperPaddings repeats the
 * banner conditions so spacing matches the branch shown. Bonus banner callbacks go back to the
 * view model to clear or update the bonus result.
 */
package app.mainpage.cash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.R
import feature.payments.ServiceScreen
import cash.banner.BonusExpanded
import cash.banner.DebtExpanded
import cash.banner.EmptyDebtBanner
import com.beldevia.data.model.domain.main_page.BonusLoyaltyInfo
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import java.math.BigDecimal

@Composable
fun CashSectionV2(
    viewModel: CashSectionViewModel = koinViewModel(),
    containerEventsHolder: ServiceScreen
) {
    // Each new bonusState emission recomposes the section, and all checks below read this one
    // snapshot.
    val state by viewModel.bonusState.collectAsState()

    val data = state.data
    val totalDebt = data?.totalDebt
    val isDebtEmpty = state.isDebtEmpty()

    // todo мы не можем понять, что запрос к апи завершен ОК или нет.
    val isEmpty = totalDebt == null && data?.isAvailable == null && !state.isLoading
    // While loading with null data, isEmpty is false, so the column still renders: it gets 8 dp
    // vertical padding and reaches the logging branch.
    if (isEmpty || state.isError) return
    val paddings = getProperPaddings(totalDebt, data, state.isIntercomV2)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddings),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The order of branches matters: a non-null debt wins here first, so EmptyDebtBanner shows
        // only when totalDebt is null.
        if (totalDebt != null && data?.isAvailable == true) {
            DebtExpanded(totalDebt, R.drawable.ic_debt, containerEventsHolder::onShow)
            // The trailing lambda sends the isAcceptOffer value of the data captured in this
            // composition.
            BonusExpanded(
                data,
                state.isBonusStubEnabled,
                viewModel::clearBonusResult
            ) { viewModel.updateBonusResult(data.isAcceptOffer) }
        } else if (isDebtEmpty && data?.isAvailable == true) {
            EmptyDebtBanner()
            BonusExpanded(
                data,
                state.isBonusStubEnabled,
                viewModel::clearBonusResult
            ) { viewModel.updateBonusResult(data.isAcceptOffer) }
        } else if (totalDebt == null && data?.isAvailable == true) {
            BonusExpanded(
                data,
                state.isBonusStubEnabled,
                viewModel::clearBonusResult
            ) { viewModel.updateBonusResult(data.isAcceptOffer) }
        } else if (totalDebt != null && data?.isAvailable == false) {
            DebtExpanded(totalDebt, R.drawable.ic_debt, containerEventsHolder::onShow)
        } else {
            // Reached, for example, when loading with no data, or when isAvailable is false and
            // debt is null.
            Logger.log("State: $state")
        }
    }
}

@Composable
private fun getProperPaddings(debtSum: BigDecimal?, data: BonusLoyaltyInfo?, isIntercomV2: Boolean): PaddingValues {
    // With isIntercomV2 on, top uses the horizontal dimension and bottom shrinks to 6 dp.
    val defaultPaddings = if (!isIntercomV2) {
        PaddingValues(vertical = 16.dp, horizontal = dimensionResource(R.dimen.horizontal_padding))
    } else {
        PaddingValues(
            start = dimensionResource(R.dimen.horizontal_padding),
            end = dimensionResource(R.dimen.horizontal_padding),
            top = dimensionResource(R.dimen.horizontal_padding),
            bottom = 6.dp
        )
    }
    // Used for the logging case, including the loading state.
    val emptyPaddings = PaddingValues(vertical = 8.dp)
    // Paddings are only applied when one of the banner branches is shown
    val hasBanner = (debtSum != null && data?.isAvailable == true) ||
        (debtSum == null && data?.isAvailable == true) ||
        (debtSum != null && data?.isAvailable == false)
    return if (hasBanner) defaultPaddings else emptyPaddings
}
