/*
 * Compose screen showing several debts under one total with a single pay button. It renders only
 * from the ScreenState and MultiPayState passed in, keeps nothing but its scroll position, and
 * reports every tap through callbacks. MultiScreen builds a Scaffold with a back toolbar on top, a
 * fixed bottom area with the pay button and legal link, and a scrolling body. The body is one card
 * headed by data.total that lists each group's items under the group title, followed by the points
 * legal link.
 */
package cyteTia

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.melnetro.state.MultiPayState
import app.melnetro.state.toPayType
import app.melnetro.state.ScreenState
import app.debt.checkout.ChargeType
import uikit.composition.HeightSpacer
import stack.BottomStack
import ui.theme2.AppTheme

@Composable
fun MultiScreen(
    state: ScreenState,
    data: MultiPayState,
    onBackClick: () -> Unit,
    onOperationsClick: () -> Unit,
    onLegalClick: () -> Unit,
    onPayClick: () -> Unit
) {
    // Remembered across recompositions, so the body keeps its position when state or data change.
    val scrollState = rememberScrollState()

    Scaffold(
        // insets applied to the screen content
        contentWindowInsets = WindowInsets.systemBars,
        topBar = { TopBar(onBackClick) },
        bottomBar = { BottomBar(data, state, onPayClick, onLegalClick) }
    ) { padding ->
        PayContent(
            scrollState = scrollState,
            data = data,
            onOperationsClick = onOperationsClick,
            padding = padding
        )
    }
}

@Composable
private fun TopBar(onBackClick: () -> Unit) {
    Toolbar(
        title = stringResource(ChargeType.multiPayTitle),
        onBackClick = onBackClick
    )
}

@Composable
private fun BottomBar(
    data: MultiPayState,
    state: ScreenState,
    onPayClick: () -> Unit,
    onLegalClick: () -> Unit
) {
    BottomStack(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .padding(20.dp)
    ) {
        BottomStackContent(data, state, onPayClick, onLegalClick)
    }
}

@Composable
private fun BottomStackContent(
    data: MultiPayState,
    state: ScreenState,
    onPayClick: () -> Unit,
    onLegalClick: () -> Unit
) {
    // Disabled while state.isPendingPayment is true, so the pay callback cannot fire again while a
    // payment is pending.
    PayButton(
        value = data.total,
        enabled = !state.isPendingPayment,
        onClick = onPayClick
    )

    HeightSpacer(8.dp)

    LoyaltyLegal(onClick = onLegalClick)
}

@Composable
private fun PayContent(
    scrollState: ScrollState,
    data: MultiPayState,
    onOperationsClick: () -> Unit,
    padding: PaddingValues
) {
    // Scaffold padding comes first so the content clears both bars, then the screen's own 20 and
    // 24 dp margins, with no bottom margin. Because verticalScroll comes before the paddings, they
    // sit inside the scrolled content and move with it.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(padding)
            .padding(start = 20.dp, top = 24.dp, end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PayCard(debt = data.total) {
            PayCardGroups(data)
        }

        HeightSpacer(30.dp)

        PointsLegal(onOperationsClick)
    }
}

@Composable
private fun PayCardGroups(data: MultiPayState) {
    // Each group shows its title caption and then its items, and a divider follows every group
    // except the last. With groups A, B and C, dividers appear after A and after B only.
    data.groups.forEachIndexed { index, group ->
        AddressCaption(group.title)

        group.items.forEach { premise ->
            val paymentType = premise.serviceType.toPayType()
            // Items whose serviceType gives no pay type are left out of the card, with no
            // placeholder.
            if (paymentType != null) {
                DebtCell(
                    title = paymentType,
                    value = premise.amount
                )
            }
        }

        if (index != data.groups.lastIndex) {
            Divider()
        }
    }
}
