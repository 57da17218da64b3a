/*
 * Composable pieces for a screen that shows an account balance and debts grouped by premises, each
 * debt with a pay action. PayDebtGroups renders each group through DebtPremiseGroup, which turns
 * each premise into a DebtTypeCell banner. Click callbacks carry the chosen premise back up
 * unchanged, so the caller decides what paying means. BalanceContent and Toolbar draw the header
 * parts. No function here keeps state, so everything shown comes from the parameters.
 */
package app.payDebt.composition

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.uikit.UiInfo
import app.uikit.TextBanner
import cell.CommonCell
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyPremise
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.PayPremiseGroup
import feature.loyalty.paydebt.R
import app.button.ButtonSize
import app.button.TextButton
import app.loyalty.bills.toServiceIcon
import app.network3.FormatUtils
import app.network3.shrinkDebt
import ui.theme2.AppTheme
import app.util.formatMonthYear
import java.math.BigDecimal
import java.util.Date
import uikit.composition.Toolbar2
import uikit.composition.VerticalSpacer

/**
 * Draws the balance cell, then adds the divider, hint and full-width pay button only when
 * showPayButton is true. Otherwise the column holds the balance cell alone.
 */
@Composable
internal fun BalanceContent(
    count: BigDecimal, showPayButton: Boolean,
    onPayClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(
            vertical = 12.dp,
            horizontal = 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        CommonCell(
            TitleField = {
                Text(text = stringResource(R.string.balance_title))
            },
            subtitle = {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The BigDecimal balance is converted to Float before formatFloat-based
                    // formatting by formatRubles, so the displayed amount is the Float value of
                    // count.
                    Text(
                        text = FormatUtils.formatRubles(count.toFloat()),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.headline.shrinkDebt()
                    )
                    VerticalSpacer(4.dp)
                    Image(
                        painter = painterResource(R.drawable.ic_balance),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
            },
            trailing = {
                Text(text = stringResource(R.string.balance_hint))
            }
        )
        if (showPayButton) {
            Divider()
            Text(
                text = stringResource(R.string.pay_debt_hint),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.pay),
                size = ButtonSize.MEDIUM,
                onClick = onPayClick
            )
        }
    }
}

/**
 * Renders one titled column whose children are spaced 16dp apart: the title first, then a cell for
 * each premise that can be shown.
 */
@Composable
private fun DebtPremiseGroup(
    title: String,
    premises: List<LoyaltyPremise>,
    onPayDebtClick: (LoyaltyPremise) -> Unit
) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = title,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )
        // A premise whose serviceType has no mapping (toServiceIcon returns null) is skipped, so
        // it gets no cell and no pay action. The non-null result is used as a string resource for
        // the cell title. The trailing lambda captures that premise, so a tap reports exactly this
        // premise to onPayDebtClick.
        premises.forEach { premise ->
            premise.serviceType.toServiceIcon()?.let { serviceName ->
                DebtTypeCell(
                    stringResource(serviceName),
                    premise.amount,
                    premise.payButtonAvailable
                ) { onPayDebtClick(premise) }
            }
        }
    }
}

@Composable
private fun DebtTypeCell(
    title: String,
    amount: Float?,
    payButtonAvailable: Boolean,
    onPayClick: () -> Unit
) {
    // A null amount gives a null subtitle. Any other amount is formatted by formatSigned.
    val inDebt = amount?.let { value ->
        FormatUtils.formatSigned(value)
    }
    // The button's enabled flag follows payButtonAvailable, and its action is the onPayClick
    // passed in.
    TextBanner(
        modifier = Modifier.clip(AppTheme.shapes.medium),
        title = title,
        buttonInfo = UiInfo.ButtonInfo(
            text = stringResource(R.string.pay_debt_action),
            enabled = payButtonAvailable,
            action = onPayClick
        ),
        backgroundColor = AppTheme.colors.surface,
        subTitle = inDebt
    )
}

/**
 * Emits one DebtPremiseGroup per group in list order. An empty list draws nothing, and a group
 * with no items still shows its title.
 */
@Composable
internal fun PayDebtGroups(
    groups: List<PayPremiseGroup>,
    onPayDebtClick: (LoyaltyPremise) -> Unit
) {
    groups.forEach { group ->
        DebtPremiseGroup(
            title = group.title,
            premises = group.items,
            onPayDebtClick = onPayDebtClick
        )
    }
}

@Composable
internal fun Toolbar(date: Date, onBackClick: () -> Unit) {
    // The subtitle is the given date passed through formatMonthYear. The back icon's click goes
    // straight to onBackClick.
    Toolbar2(
        title = stringResource(R.string.pay_debt_title),
        subtitle = date.formatMonthYear(),
        actionIcon = R.drawable.ic_back,
        onActionClick = onBackClick,
        contentColor = AppTheme.colors.surface
    )
}
