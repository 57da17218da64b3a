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
import util.formatMonthYear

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
    val scrollState = rememberScrollState()
    // The pay button and legal text sit in bottomBar, outside the scrolling column, so they stay
    // visible however long the debt list grows.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            toolbar(
                title = stringResource(ChargeType.singleTitle),
                subtitle = data.premiseName,
                onClick = onBackClick
            )
        },
        bottomBar = {
            BottomStack(
                modifier = Modifier
                    .background(AppTheme.colors.background())
                    .padding(20.dp)
            ) {
                payButton(
                    totalSum = data.total,
                    state = state.buttonState,
                    onPayClick = onPayClick
                )

                HeightSpacer(8.dp)

                loyaltyLegal(onLegalClick = onLegalClick)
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
            // With a null payType the caption is skipped entirely, and data.date is never
            // formatted.
            data.payType?.let {
                debtCaption(
                    payType = it.toInt(),
                    subtitle = formatMonthYear(data.date)
                )
            }

            // The card and the pay button both read data.total, so the two amounts always match.
            payCard(totalSum = data.total) {
                // Each debt item is destructured into label and amount. An empty list adds no
                // cells.
                data.debtItems.forEach { (label, amount) ->
                    debtCell(
                        label = label,
                        amount = amount
                    )
                }
            }

            HeightSpacer(30.dp)

            // This link is wired to onOperationsClick, while loyaltyLegal in the bottom bar uses
            // onLegalClick.
            pointsLegal(onLegalClick = onOperationsClick)
        }
    }
}
