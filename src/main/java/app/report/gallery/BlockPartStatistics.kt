/*
 * Shows request statistics as a heading followed by a row of three equal tiles for the total, done
 * and in-progress counts. BlockPartStatistics adds the heading from statistics.name, and
 * BlockStatisticBody lays out the row. Each BlockStatisticValue draws one tile with its title, its
 * number and an icon. StatNumber only chooses the color of the number from its value.
 */
package app.report.gallery

import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.WeightSpacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.zalratia.RequestsStatistics

@Composable
fun BlockPartStatistics(statistics: RequestsStatistics) {
    Column {
        BlockTitle(text = statistics.name)
        HeightSpacer(height = 20.dp)
        BlockStatisticBody(statistics = statistics)
    }
}

@Composable
private fun BlockStatisticBody(statistics: RequestsStatistics) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        modifier = Modifier.height(IntrinsicSize.Max),
    ) {
        BlockStatisticValue(
            value = statistics.total.value,
            title = statistics.total.title,
            icon = ImgIcStatsTotal,
        )
        BlockStatisticValue(
            value = statistics.done.value,
            title = statistics.done.title,
            icon = ImgIcStatsDone,
        )
        BlockStatisticValue(
            value = statistics.inProgress.value,
            title = statistics.inProgress.title,
            icon = ImgIcStatsInWork,
        )
    }
}

@Composable
private fun RowScope.BlockStatisticValue(
    value: Int,
    title: String,
    icon: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1F)
            .background(
                color = AppTheme.colors.BgContent,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(all = 12.dp)
    ) {
        Text(
            text = title.limitText(),
            color = AppTheme.colors.FontPrimary,
            style = AppTheme.typography.Small.copy(
                lineBreak = LineBreak.Simple,
                hyphens = Hyphens.Auto
            )
        )
        WeightSpacer()
        // A fixed 16.dp always separates the title from the number row, in addition to whatever
        // WeightSpacer adds.
        HeightSpacer(height = 16.dp)
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StatNumber(
                modifier = Modifier.weight(1F),
                value = value
            )
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = AppTheme.colors.Shadow,
                modifier = Modifier.size(size = 20.dp)
            )
        }
    }
}

@Composable
private fun StatNumber(
    modifier: Modifier,
    value: Int
) {
    // Only zero uses the tertiary color. Every other value, negative ones included, uses the
    // primary color.
    val color = when (value) {
        0 -> AppTheme.colors.FontTertiary
        else -> AppTheme.colors.FontPrimary
    }
    Text(
        text = value.toString(),
        color = color,
        modifier = modifier,
        style = AppTheme.typography.H1
    )
}
