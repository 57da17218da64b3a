/*
 * Renders the stats section of a report in Compose. StatsSection gets a Koin view model keyed by
 * the report id, collects its state and shows a shimmer, nothing, the stats block or logs an
 * error. CompanyStats lays the block out as a title, a row of two equal tiles for messages and
 * calls, a tickets tile and a ratings graph. The tickets tile is built from CurrentAndTotal and
 * PercentText, which both treat tickets as the current value and incoming as the total.
 */
package app.report.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.zalratia.ScStatsReportBlock
import stats.CompanyStatsShimmer
import stats.StatsGraphItem
import stats.StatsItem
import stats.BaseStatsItem
import app.uikit.ComposeIconContainer
import kotlin.math.roundToInt
import logging.Logger2
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import res.R
import ui.theme2.AppTheme

@Composable
fun StatsSection(reportId: Int) {
    // View model parameters, recreated only when the report changes
    val params = remember(reportId) { { parametersOf(reportId) } }
    val viewModel = koinViewModel<ReportViewModel>(
        parameters = params,
    )
    val state by viewModel.state.collectAsState()
    // Branches are tried in order, so loading wins over both error and data, and the logging
    // branch runs only when the state is neither loading nor error and has no data.
    when {
        state.isLoading -> CompanyStatsShimmer()
        // Nothing is shown on error
        state.isError -> return

        // The state is read through a delegated property, so the null check does not smart-cast
        // data and it is unwrapped with !! inside a branch reached only when it was non-null.
        state.data != null -> CompanyStats(
            block = state.data!!,
        )

        else -> Logger2.logError("Unexpected state of stats section! STATE = $state")
    }
}

@Composable
private fun CompanyStats(
    block: ScStatsReportBlock,
) {
    val defaultMod = Modifier.fillMaxWidth()
    Column(
        modifier = defaultMod.padding(start = 20.dp, end = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Title(text = block.mainTitle)
        // Max intrinsic height together with fillMaxHeight on each tile makes both tiles as tall
        // as the taller one, while weight 1f splits the row width equally between them.
        Row(
            modifier = Modifier.height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            StatsItem(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                icon = ComposeIconContainer.ResourceContainer(R.drawable.ic_messages),
                title = block.messages.value.toString(),
                subtitle = block.messages.name,
            )
            StatsItem(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                icon = ComposeIconContainer.ResourceContainer(R.drawable.ic_calls),
                title = block.calls.value.toString(),
                subtitle = block.calls.name,
            )
        }
        // Tickets are passed as the current value and incoming as the total.
        ReportsItem(
            modifier = defaultMod,
            icon = ComposeIconContainer.ResourceContainer(R.drawable.ic_tickets),
            tickets = block.tickets.value,
            incoming = block.incoming.value,
        )
        StatsGraphItem(
            modifier = Modifier.fillMaxWidth(),
            icon = ComposeIconContainer.ResourceContainer(R.drawable.ic_ratings),
            rating = block.ratings,
        )
    }
}

@Composable
private fun CurrentAndTotal(modifier: Modifier, current: Int, total: Int) {
    // Typography styles are turned into span styles so that two text sizes can share a single
    // Text, with the total drawn smaller and in the secondary color.
    val currentStyle = AppTheme.typography.headlineSmall.toSpanStyle()
    val totalStyle = AppTheme.typography.bodyMedium
        .copy(color = AppTheme.colors.textSecondary)
        .toSpanStyle()
    Text(
        text = buildAnnotatedString {
            withStyle(currentStyle) {
                // For example, current 3 and total 4 show a large "3" followed by a space and the
                // resource string formatted with 4.
                append("$current")
            }
            withStyle(totalStyle) {
                append(" ")
                append(
                    stringResource(
                        R.string.company_stats_current_and_total,
                        total,
                    ),
                )
            }
        },
        modifier = modifier,
        color = AppTheme.colors.textPrimary,
    )
}

@Composable
private fun PercentText(
    modifier: Modifier,
    current: Int,
    total: Int,
) {
    // Division runs in floats, so 3 of 4 gives 0.75 * 100 = 75, while 0 of 0 gives NaN, on which
    // roundToInt throws, and the failure is logged and turns percents into null.
    val percents = runCatching { (((current.toFloat() / total) * 100).roundToInt()) }
        .onFailure {
            Logger2.logWarning("Possible incorrect values or division by zero try found: current = $current, total = $total")
            Logger2.logThrowable(it)
        }.getOrNull()

    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = AppTheme.colors.textTertiary)) {
                append(stringResource(R.string.company_stats_points_completion))
            }

            // When percents is null only the completion label is drawn and the percentage part is
            // left out.
            if (percents != null) {
                withStyle(SpanStyle(color = AppTheme.colors.accent)) {
                    append(" ")
                    append(stringResource(R.string.company_stats_percents, percents))
                }
            } else {
                Logger2.logInfo("Percents of completion is hidden, cause its value is null")
            }
        },
        modifier = modifier,
        style = AppTheme.typography.labelMedium,
    )
}

@Composable
private fun ReportsItem(modifier: Modifier, icon: ComposeIconContainer, tickets: Int, incoming: Int) {
    // Each slot lambda gets its modifier from BaseStatsItem and passes it straight to the
    // composable that fills that slot.
    BaseStatsItem(
        modifier = modifier,
        icon = icon,
        titleField = { CurrentAndTotal(it, tickets, incoming) },
        subtitleField = { PercentText(it, tickets, incoming) },
    )
}

@Composable
private fun Title(text: String) {
    // Heading drawn above the tiles for the block's main title.
    Text(
        text = text,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.titleMedium,
    )
}
