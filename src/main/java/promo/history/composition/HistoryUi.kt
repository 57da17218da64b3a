/*
 * Shows the promo code history screen from the state of PromoCodesHistoryViewModel. HistoryUi
 * collects the view model's state and picks one body for the Scaffold: a loading shimmer, the
 * grouped codes, or nothing. Content then chooses between the group list and an empty placeholder.
 * The toolbar's navigation click calls goBack, and a code click passes its string to
 * applyPromoCode.
 */
package promo.history.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.loyalty_program.codes_history.PromoCodeGroup
import logging.Logger2
import org.koin.androidx.compose.getViewModel
import promocode.history.PromoCodesHistoryViewModel
import promocode.history.R
import uikit.composition.HeightSpacer
import uikit.composition.Toolbar2

@Composable
internal fun HistoryUi(viewModel: PromoCodesHistoryViewModel = getViewModel()) {
    // collectAsState recomposes this function on every new state, so the branches below are
    // evaluated again for each emission.
    val screenState = viewModel.stateFlow.collectAsState().value
    Scaffold(
        contentWindowInsets = WindowInsets.navigationBars,
        topBar = { Toolbar(viewModel::goBack) },
        content = { padding ->
            if (screenState.isLoading) {
                Shimmer(padding)
            } else if (screenState.data != null) {
                Content(
                    padding = padding,
                    list = screenState.data,
                    onCodeClick = viewModel::applyPromoCode
                )
            } else {
                // Neither loading nor loaded: nothing is shown, only logged
                Logger2.log("Incorrect state of promo codes screen! State: $screenState")
            }
        }
    )
}

@Composable
private fun Content(
    padding: PaddingValues,
    list: List<PromoCodeGroup>,
    onCodeClick: (String) -> Unit
) {
    // A null list is handled by HistoryUi, so this branch only separates an empty list from a
    // filled one.
    if (list.isNotEmpty()) {
        PromoCodes(padding, list, onCodeClick)
    } else {
        EmptyPlaceholder(padding)
    }
}

@Composable
private fun PromoCodes(
    padding: PaddingValues,
    list: List<PromoCodeGroup>,
    onCodeClick: (String) -> Unit
) {
    // The Scaffold padding is applied before the 20dp horizontal inset, and the scroll comes after
    // both, so the content scrolls inside the padded area.
    Column(
        modifier = Modifier
            .padding(padding)
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeightSpacer(height = 20.dp)
        // Each group adds 20dp after its title and 32dp after its codes. With two groups the
        // spacers total 20 + 2 × 52 = 124dp.
        list.forEach { group ->
            DateTitle(title = group.title)
            HeightSpacer(height = 20.dp)
            PromoCodesGroup(promoCodes = group.codes, onCodeClick = onCodeClick)
            HeightSpacer(height = 32.dp)
        }
    }
}

@Composable
private fun Toolbar(backClick: () -> Unit) {
    Toolbar2(
        title = stringResource(R.string.promocodes_screen_title),
        navigationIcon = R.drawable.toolbar_cancel_button_indirect,
        onNavigationClick = backClick
    )
}
