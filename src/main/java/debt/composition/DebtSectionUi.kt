/*
 * Shows one debt report section. DebtSection gets a report view model from Koin, keyed by
 * reportId, and reads its state. It then shows a shimmer, nothing, or the debt block. DebtBlock
 * stacks the title, the DebtData card and a clickable warning card, and DebtData fills its card
 * with DebtValue rows. ShadowCard is the rounded, elevated surface that both cards share. A click
 * on the warning card sends the response's documentCode to the view model's openDocument.
 */
package debt.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.network3.FormatUtils
import com.beldevia.data.model.domain.zalratia.LormeRioDebtResponse
import logging.Logger2
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import ui.debtreport.DebtReportViewModel
import ui.theme2.AppTheme

/**
 * The Surface overload that takes onClick needs the ExperimentalMaterialApi opt-in. With the
 * default empty onClick the card still takes clicks, but nothing happens.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ShadowCard(
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    onClick: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(16.dp),
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 20.dp
            ),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.Start,
            content = content
        )
    }
}

@Composable
private fun DebtBlock(
    response: LormeRioDebtResponse,
    onDocumentOpen: (String) -> Unit,
    highlighted: Boolean
) {
    Column(
        modifier = Modifier.padding(
            horizontal = 20.dp
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = response.mainTitle,
            color = AppTheme.colors.textPrimary,
            style = if (highlighted) {
                AppTheme.typography.titleAccent
            } else {
                AppTheme.typography.title
            }
        )

        DebtData(response)

        // The lambda captures documentCode, so the warning card never needs the response itself.
        DebtWarning(onClick = { onDocumentOpen(response.documentCode) })
    }
}

@Composable
private fun DebtData(
    response: LormeRioDebtResponse
) {
    ShadowCard(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = response.monthName,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.subtitle
        )

        // Accrued and paid sit above the divider, and the total sits alone below it.
        DebtValue(response.accrued.name, response.accrued.value)
        DebtValue(response.paid.name, response.paid.value)

        Divider()

        DebtValue(response.totalDebt.name, response.totalDebt.value)
    }
}

@Composable
fun DebtSection(
    reportId: Int,
    highlighted: Boolean
) {
    // parametersOf passes reportId to the view model's Koin definition.
    val viewModel =
        getViewModel<DebtReportViewModel>(parameters = { parametersOf(reportId) })

    val state = viewModel.state.collectAsState().value
    val debtData = state.data
    // The branches are checked in order. Loading wins over error, and data is shown only when
    // neither flag is set. If no branch applies, the state is logged and nothing is drawn.
    when {
        state.isLoading -> DebtSectionShimmer()
        // Nothing is shown when loading failed
        state.isError -> {}
        debtData != null -> debtData.let { response ->
            DebtBlock(
                response = response,
                onDocumentOpen = viewModel::openDocument,
                highlighted = highlighted
            )
        }
        else -> Logger2.error("Unexpected State of debt section! STATE: $state")
    }
}

@Composable
private fun DebtValue(name: String, value: Float) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body
        )

        Text(
            text = FormatUtils.formatWholeRubles(value),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.subtitle,
            textAlign = TextAlign.End
        )
    }
}

@Composable
private fun DebtWarning(onClick: () -> Unit) {
    // The card keeps ShadowCard's default Top arrangement, and a click anywhere on it calls
    // onClick.
    ShadowCard(
        onClick = onClick,
        content = DebtSectionUiSingletons.shadowCardLambda
    )
}
