/*
 * Renders a list of loyalty-program operations in Compose. HistoryGroup lays the operations out
 * one after another, and OperationDetailCell fills a CommonCell for each with an avatar, the
 * operation name, optional operation text and a trailing StatusField. StatusField stacks the
 * signed points amount from CountWidget above a status label. Colors, icon and label come from
 * extension functions on the status, so when status is null the amount, points icon and label are
 * all left out.
 */
package operation_history.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.loyalty_program.operation_history.OperationHistoryDetailV2
import com.beldevia.data.model.domain.loyalty_program.operation_history.OperationStatusV2
import app.uikit.AppIcons
import app.network3.FormatUtils
import app.network3.parseColorOrNull
import avatars.Avatar
import avatars.AvatarSize
import cell.CommonCell
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.WidthSpacer
import app.history4.toDebtColor
import app.history4.toStatusColor
import app.history4.toStatusIconColor
import app.history4.toStatusIconRes
import logging.Logger2

@Composable
private fun CountWidget(count: Float?, status: OperationStatusV2?) {
    // When count is null, the row and its 4dp spacer are skipped and only a log line is written,
    // so the trailing column shows just the status label.
    if (count != null) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The amount text appears only when status is non-null and toDebtColor returns a color
            // for this count, and the icon below likewise depends on toStatusIconColor. Either may
            // be missing while the 2dp spacer between them stays.
            status?.toDebtColor(count)?.also { color ->
                Text(
                    text = FormatUtils.formatSigned(count),
                    color = color,
                    style = AppTheme.typography.body
                )
            }
            WidthSpacer(2.dp)
            status?.toStatusIconColor(count)?.also { color ->
                Icon(
                    painter = painterResource(AppIcons.pointsIcon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = color
                )
            }
        }
        HeightSpacer(4.dp)
    } else {
        Logger2.log("Count is null")
    }
}

@Composable
internal fun DateTitle(title: String) {
    Text(
        text = title,
        color = AppTheme.colors.titleText,
        style = AppTheme.typography.title
    )
}

@Composable
internal fun HistoryGroup(operations: List<OperationHistoryDetailV2>) {
    operations.forEachIndexed { i: Int, item: OperationHistoryDetailV2 ->
        OperationDetailCell(item)
        // Spacers go only between cells: three items give two 20dp gaps and none after the last.
        if (i != operations.lastIndex) {
            HeightSpacer(20.dp)
        }
    }
}

@Composable
private fun OperationDetailCell(item: OperationHistoryDetailV2) {
    // A backgroundColor that is null, or that parseColorOrNull cannot parse, falls back to the
    // theme's avatar background.
    val backgroundColor = item.backgroundColor?.parseColorOrNull()
        ?: AppTheme.colors.avatarBackground
    CommonCell(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalAlignment = when (item.operationText) {
            null -> Alignment.CenterVertically
            else -> Alignment.Top
        },
        icon = {
            item.icon?.let { photo ->
                Avatar(
                    imageUrl = photo.smallestResolution(),
                    backgroundColor = backgroundColor,
                    size = AvatarSize.SMALL
                )
            }
        },
        TitleField = {
            Text(
                text = item.operationName,
                style = AppTheme.typography.body
            )
        },
        subtitle = {
            item.operationText?.also { operationText ->
                Text(
                    text = operationText,
                    color = AppTheme.colors.subtitleText,
                    style = AppTheme.typography.caption
                )
            }
        },
        trailing = {
            StatusField(item.points, item.status)
        }
    )
}

@Composable
private fun StatusField(point: Float?, status: OperationStatusV2?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        CountWidget(point, status)
        // The label is shown only when toStatusIconRes returns an id, which is read as a string
        // resource and colored by toStatusColor.
        status?.toStatusIconRes()?.also { iconRes: Int ->
            Text(
                text = stringResource(iconRes),
                color = status.toStatusColor(),
                style = AppTheme.typography.caption
            )
        }
    }
}
