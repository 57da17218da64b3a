/*
 * Builds the working-hours card. The card shows a current-schedule cell at the top, then one row
 * per WorkHour with the day name on the left and a start-end range on the right, and an optional
 * hint under a divider. Private helpers split the layout. workTime owns the card background,
 * workSchedule formats each entry, workTimeDay lays out a row, and userHint draws the hint with an
 * info icon.
 */
package app.companyinfo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.screens.companyinfo.ToolbarIcons
import cell.CommonCell
import com.beldevia.data.model.domain.company_info.WorkHour
import com.beldevia.data.model.domain.company_info.WorkTimeV2
import uikit.composition.HeightSpacer
import ui.theme2.AppTheme
import ui.theme2.sheetShape

@Composable
internal fun workTime(workTimeInfo: WorkTimeV2) {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface, sheetShape.card),
    ) {
        // This cell is always drawn, even when the workTime list is empty.
        currentSchedule()
        // The hint is checked only inside this branch, so an empty schedule list also hides the
        // hint.
        if (workTimeInfo.workTime.isNotEmpty()) {
            Column(
                modifier = Modifier.padding(horizontal = 12.dp),
            ) {
                Divider(
                    color = AppTheme.colors.divider,
                )
                HeightSpacer(12.dp)
                workTimeInfo.workTime.forEachIndexed { index, it ->
                    workSchedule(it)
                    // The gap goes only between rows, so three entries get two 10dp spacers and
                    // none follows the last row.
                    if (index != workTimeInfo.workTime.lastIndex) {
                        HeightSpacer(10.dp)
                    }
                }
                HeightSpacer(12.dp)
            }
            workTimeInfo.hint?.let { hint ->
                Divider(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    color = AppTheme.colors.divider,
                )
                userHint(hint)
            }
        }
    }
    // This spacer is outside the card background, so it spaces the card from whatever follows it.
    HeightSpacer(20.dp)
}

@Composable
private fun currentSchedule() {
    // The icon and title come from lambdas held in WorkTimeSingletons, not from workTimeInfo, so
    // this cell does not change with the passed data.
    CommonCell(
        modifier = Modifier.padding(vertical = 12.dp, horizontal = 16.dp),
        icon = WorkTimeSingletons.contentLambda,
        TitleField = WorkTimeSingletons.titleLambda,
    )
}

@Composable
private fun userHint(text: String) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Icon(
            modifier = Modifier.size(16.dp),
            painter = painterResource(ToolbarIcons.info),
            contentDescription = null,
            tint = AppTheme.colors.accent,
        )
        Text(
            text = text,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.caption,
        )
    }
}

@Composable
private fun workSchedule(workHour: WorkHour) {
    // The range is built by string templates with a hyphen and no spaces, so a start of 9 and an
    // end of 18 read as 9-18.
    workTimeDay(workHour.name, "${workHour.start}-${workHour.end}")
}

@Composable
private fun workTimeDay(day: String, time: String) {
    Row {
        // The day text takes all the leftover width, which pushes the time text to the row's right
        // edge.
        Text(
            modifier = Modifier.weight(1f),
            text = day,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
        Text(
            text = time,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
}
