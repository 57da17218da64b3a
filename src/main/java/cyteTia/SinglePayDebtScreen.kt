/*
 * Renders the single-payment debt screen from a ScreenState and a SinglePayState. It shows a
 * toolbar with the premise name, a scrollable body with an optional caption and a pay card that
 * lists each debt line, and a fixed bottom stack with the pay button and the loyalty legal link.
 * Every user action goes up through the four callbacks. Apart from its remembered scroll position,
 * the screen keeps no state of its own.
 */
package cyteTia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.debt.checkout.ChargeType
import app.melnetro.state.ScreenState
import app.melnetro.state.SinglePayState
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import stack.BottomStack
import app.util.formatMonthYear

@Composable
@Suppress("LongParameterList")
fun singlePayDebtScreen(
    state: ScreenState,
    data: SinglePayState,
    onBackClick: () -> Unit,
    onOperationsClick: () -> Unit,
    onLegalClick: () -> Unit,
    onPayClick: () -> Unit
) {
    // Remembered so the scroll offset survives recomposition when data or state changes.
    val scrollState = rememberScrollState()
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            Toolbar(
                title = stringResource(ChargeType.singleTitle),
                subtitle = data.premiseName,
                onBackClick = onBackClick
            )
        },
        bottomBar = {
            BottomStack(
                modifier = Modifier
                    .background(AppTheme.colors.background)
                    .padding(20.dp)
            ) {
                // Disabled while state.isPendingPayment is true, so onPayClick cannot fire again
                // until the pending flag clears.
                PayButton(
                    value = data.total,
                    enabled = !state.isPendingPayment,
                    onClick = onPayClick
                )

                HeightSpacer(8.dp)

                LoyaltyLegal(onClick = onLegalClick)
            }
        }
    ) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .verticalScroll(scrollState)
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(
                        start = 20.dp,
                        top = 24.dp,
                        end = 20.dp
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caption appears only when payType is non-null. When it is null, no month-year
            // line is shown and the pay card sits at the top of the body.
            data.payType?.let {
                DebtCaption(
                    title = it,
                    subtitle = data.date.formatMonthYear()
                )
            }

            PayCard(debt = data.total) {
                // Each item is destructured into its label and amount, giving one DebtCell per
                // item in list order. An empty list leaves the card with no cells, but it still
                // receives data.total.
                data.debtItems.forEach { (label, amount) ->
                    DebtCell(
                        title = label,
                        value = amount
                    )
                }
            }

            // Adds a fixed 30 dp gap between the card and the points link, which is the last item
            // in the scrolling body.
            HeightSpacer(30.dp)

            PointsLegal(onClick = onOperationsClick)
        }
    }
}
