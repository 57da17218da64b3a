/*
 * Lays out premise stats as a wrapping row of themed text. ApartmentStats and PremiseStats each
 * build a list of PremiseStatType values, with listOfNotNull dropping any that are absent. Both
 * pass the list to one private row, which draws each stat with a point separator between
 * neighbours.
 */
package premise.listitem.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import logging.Logger
import ui.theme2.AppTheme
import uikit.composition.PointSeparator

@Composable
internal fun ApartmentStats(
    paddings: PaddingValues = PaddingValues(),
    rooms: Int?,
    area: Float,
) {
    PremiseStatsFlowRow(
        paddings = paddings,
        stats = listOfNotNull(
            rooms?.takeIf { roomsCount -> roomsCount != 0 }?.let { number ->
                PremiseStatType.Rooms(number)
            },
            PremiseStatType.Area(area),
        ),
    )
}

@Composable
internal fun PremiseStats(
    paddings: PaddingValues = PaddingValues(),
    number: String,
    area: Float,
    floor: Int? = null,
) {
    PremiseStatsFlowRow(
        paddings = paddings,
        stats = listOfNotNull(
            PremiseStatType.Number(number),
            PremiseStatType.Area(area),
            floor?.let { floor -> PremiseStatType.Floor(floor) },
        ),
    )
}

@Composable
private fun PremiseStatsFlowRow(paddings: PaddingValues, stats: List<PremiseStatType>) {
    // The 4.dp gap applies between all children, separators included, so each separator sits 4.dp
    // from the stat on either side.
    FlowRow(
        modifier = Modifier
            .h()
            .padding(paddings),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        content = {
            stats.forEachIndexed { index, stat ->
                // Every stat after the first one is preceded by a point separator
                if (index > 0) {
                    PointSeparator(
                        textStyle = AppTheme.typography.statText,
                    )
                } else {
                    // This branch runs only for index 0, so an empty list draws nothing and makes
                    // no log call.
                    Logger.log("Separator is not needed before first item")
                }
                PremiseStatField(stat = stat)
            }
        },
    )
}

@Composable
private fun PremiseStatField(
    stat: PremiseStatType,
) {
    Text(
        text = stat.toText(),
        color = AppTheme.colors.statTextColor,
        style = AppTheme.typography.statText,
    )
}
