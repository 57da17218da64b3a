/*
 * Renders a rating statistics card. The public item composable gives BaseStatsItem a title block
 * and, when at least two ratings exist, a chart. RatingDescription shows the latest value, plus a
 * trend vector and a change line when a previous value is found. StatsGraph draws the chart on a
 * Canvas with a bottom padding derived from the lowest rating, then lays month labels along its
 * bottom edge.
 */
package stats

import app.chart.defaults.drawChart
import app.chart.defaults.RateVector
import app.chart.defaults.getChartSetting
import ui.report.IncomeStringIds
import logging.Logger2
import app.util.monthNameGenitive
import app.util.monthNameNominative
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.zalratia.StatRateValue
import com.beldevia.data.model.domain.zalratia.StatRating
import com.beldevia.data.model.mappers.zalratia.findPrevious
import com.beldevia.data.model.mappers.zalratia.findRecent
import androidx.compose.material3.Text
import app.uikit.ComposeIconContainer
import uikit.composition.HeightSpacer
import ui.theme2.AppTheme

/**
 * When valuePrevious is null, only the title and the recent value are shown, with no trend vector
 * and no change line.
 */
@Composable
private fun RatingDescription(
    modifier: Modifier,
    text: String,
    valueRecent: StatRateValue,
    valuePrevious: StatRateValue?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text,
            style = AppTheme.typography.titleSmall,
            color = AppTheme.colors.textPrimary,
        )
        HeightSpacer(12.dp)
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = valueRecent.value.toString(),
                style = AppTheme.typography.headlineSmall,
                color = AppTheme.colors.textSecondary,
            )
            // Previous is passed first and recent second, so the vector compares the older value
            // with the newer one.
            valuePrevious?.let { RateVector(valuePrevious.value, valueRecent.value) }
        }
        // The change line combines the previous value with the nominative month name of that
        // value's date.
        valuePrevious?.let {
            Text(
                text = stringResource(
                    IncomeStringIds.profile_stats_meanRating_change,
                    valuePrevious.value,
                    stringResource(valuePrevious.date.monthNameNominative()),
                ),
                style = AppTheme.typography.titleSmall,
                color = AppTheme.colors.textPrimary,
            )
        }
    }
}

@Composable
private fun StatsGraph(modifier: Modifier, rating: StatRating) {
    val values = rating.ratings.map { it.value }
    val baseChartSetting = getChartSetting()
    // Bottom padding grows with the lowest rating. For a minimum of 3.4, the padding is 45 + 17 =
    // 62. With no ratings it stays at 45.
    val settings = baseChartSetting.copy(paddingBottom = 45 + rating.minRatingScore())
    val paddings = PaddingValues(
        start = 8.dp,
        top = 0.dp,
        end = 8.dp,
        bottom = 8.dp
    )
    Box(
        modifier = Modifier.height(100.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier sizes the Canvas, and the surrounding Box caps it at 100dp tall.
        Canvas(modifier) {
            // Any exception from drawChart is caught and logged. The chart area is then left
            // without a chart, but the month labels are still drawn.
            runCatching {
                drawChart(
                    points = values,
                    setting = settings
                )
            }.onFailure {
                Logger2.d(it)
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddings)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Each rating gets one genitive month label, spaced evenly across the row. Only the
            // last label uses the end-text color.
            rating.ratings.forEachIndexed { index, rate ->
                Text(
                    text = stringResource(rate.date.monthNameGenitive()),
                    color = if (index == rating.ratings.lastIndex) settings.colorEndText else settings.colorStartText
                )
            }
        }
    }
}

@Composable
fun StatsGraphItem(modifier: Modifier, icon: ComposeIconContainer, rating: StatRating) {
    // At least two ratings are needed for a chart. With fewer, only a spacer fills the subtitle.
    val hasEnoughData = rating.ratings.size >= 2
    BaseStatsItem(
        modifier = modifier,
        icon = icon,
        titleField = {
            RatingDescription(
                modifier = it,
                text = rating.meanRatingTitle,
                valueRecent = rating.findRecent(),
                valuePrevious = rating.findPrevious(),
            )
        },
        subtitleField = {
            when (hasEnoughData) {
                true -> {
                    StatsGraph(
                        modifier = it.fillMaxHeight(),
                        rating = rating
                    )
                }

                else -> {
                    HeightSpacer(16.dp)
                }
            }
        },
        padding = PaddingValues(top = 20.dp)
    )
}

/**
 * An empty list falls back to 0f. Otherwise the minimum is scaled by 5 and truncated, so a minimum
 * of 2.96 gives 14.
 */
private fun StatRating.minRatingScore() = (5 * (ratings.minOfOrNull { it.value } ?: 0f)).toInt()
