/*
 * Builds the loyalty "how to" section as one lazy-list item: a title, the BuyWelteTra banner, a
 * pay-debt area that depends on the view model's state, and an info card. The section reads its
 * state from a LoyaltyViewModel that Koin resolves with the tag as its parameter. It turns that
 * state into either a shimmer placeholder or a configured banner. Every click is forwarded to a
 * view model method, so the composables here hold no state of their own.
 */
package app.loyalty.howto

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import banner.ActionBanner
import app.button.ButtonStyle
import card.CardAction
import card.InfoCard
import logging.Logger
import loyalty.R
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import ui.theme2.AppTheme
import uikit.composition.Shimmer
import uikit.composition.VerticalSpacer
import loyalty.LoyaltyViewModel

/**
 * Adds the section under a fixed key, so calling this twice in the same lazy list gives duplicate
 * keys, which lazy lists reject at runtime.
 */
internal fun LazyListScope.howToSection(tag: String) {
    item(key = "how_to_section") { HowToSectionUi(tag = tag) }
}

/**
 * The state is read through collectAsState, so each new emission from viewModel.state recomposes
 * the section with the latest value.
 */
@Composable
private fun HowToSectionUi(
    tag: String,
    viewModel: LoyaltyViewModel = getViewModel(parameters = { parametersOf(tag) })
) {
    val state = viewModel.state.collectAsState().value

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(20.dp)
        Text(
            text = stringResource(R.string.how_to_section_title),
            style = AppTheme.typography.title
        )
        VerticalSpacer(20.dp)
        BuyWelteTra(onBuyClick = viewModel::onBuyWithPointsClick)
        // Loading wins over data: while isLoading is true the shimmer is shown even if data is
        // already set.
        if (state.isLoading) {
            VerticalSpacer(8.dp)
            PayDebtShimmer()
        } else if (state.data != null) {
            VerticalSpacer(8.dp)
            // Missing flags fall back to false. For example, data with isActive=false and
            // isBuilder=false gets the secondary text and no tip, while isActive=true shows the
            // tip and hides the secondary text.
            PayDebtBanner(
                isActive = state.data?.isActive ?: false,
                isBuilder = state.data?.isBuilder ?: false,
                text = state.data?.text,
                onClick = viewModel::onTagClick
            )
        } else {
            // Neither loading nor loaded: nothing is shown, only logged
            Logger.error("Incorrect state of HowToSection! State = $state")
        }
        VerticalSpacer(8.dp)
        HowLoyaltyWorkBanner(onInfoClick = viewModel::onInfoClick)
        VerticalSpacer(20.dp)
    }
}

@Composable
private fun PayDebtBanner(
    isActive: Boolean,
    isBuilder: Boolean,
    text: String?,
    onClick: () -> Unit
) {
    // Both the primary button and the close action call the same onClick, so dismissing the banner
    // triggers onTagClick just like pressing its button.
    ActionBanner(
        title = stringResource(R.string.pay_debt_title),
        message = text.orEmpty(),
        icon = R.drawable.ic_pay_debt,
        // The secondary text is only shown to users that are neither builders nor active
        btnSecondary = stringResource(R.string.pay_debt_secondary).takeUnless { isBuilder || isActive },
        showTip = isActive,
        btnPrimary = stringResource(R.string.pay_debt_button),
        onBtnPrimaryClick = onClick,
        onCloseClick = onClick
    )
}

@Composable
private fun BuyWelteTra(onBuyClick: () -> Unit) {
    // Closing this banner also calls onBuyWithPointsClick, the same action as its primary button.
    ActionBanner(
        title = stringResource(R.string.buy_premise_title),
        message = stringResource(R.string.buy_premise_message),
        icon = R.drawable.ic_buy_premise,
        btnPrimary = stringResource(R.string.buy_premise_button),
        onBtnPrimaryClick = onBuyClick,
        onCloseClick = onBuyClick
    )
}

@Composable
private fun PayDebtShimmer() {
    // The placeholder spans the full width and is 160dp tall with 4dp corners.
    Shimmer(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp),
        shape = RoundedCornerShape(4.dp)
    )
}

@Composable
private fun HowLoyaltyWorkBanner(onInfoClick: () -> Unit) {
    // The shadow is applied before the background, so it is drawn behind the surface colour. The
    // card body and its secondary button both call onInfoClick.
    InfoCard(
        modifier = Modifier
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(4.dp),
                spotColor = AppTheme.colors.shadow
            )
            .background(AppTheme.colors.surface),
        title = stringResource(R.string.how_loyalty_works_title),
        btnPrimary = CardAction.Button(
            style = ButtonStyle.SECONDARY,
            text = stringResource(R.string.how_loyalty_works_button),
            onClick = onInfoClick
        ),
        onClick = onInfoClick
    )
}
