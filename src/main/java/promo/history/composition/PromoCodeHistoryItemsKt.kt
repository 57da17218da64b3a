/*
 * Renders promo code history entries in Compose. PromoCodesGroup lays out one cell per code, and
 * each cell fills a CommonCell with three parts: the referral's name, a subtitle and a trailing
 * status column. The subtitle shows the formatted phone number when there is one. For codes whose
 * status isNotApplied, it also shows a clickable button that passes the code string up to
 * onCodeClick. The status column shows earned points, when present, above an optional status text.
 * DateTitle is a separate title text styled with the theme's date colour.
 */
package promo.history.composition

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.format.PhoneFormatter
import app.network3.FormatUtils
import cell.CommonCell
import com.beldevia.data.model.domain.loyalty_program.codes_history.PromoCode
import com.beldevia.data.model.domain.loyalty_program.codes_history.PromoCodeStatus
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import promo.codes.state.isNotApplied
import promo.codes.state.toStatusIcon
import history.R
import logging.Logger
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.WidthSpacer

@Composable
private fun SubtitleField(
    status: PromoCodeStatus,
    subtitle: String?,
    onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When the phone number is null, both it and its 8dp gap are skipped, so the button moves
        // to the top of the column.
        if (subtitle != null) {
            Text(
                text = PhoneFormatter.formatPhoneNumber(subtitle),
                color = AppTheme.colors.subtitleText,
                style = AppTheme.typography.body,
            )
            HeightSpacer(height = 8.dp)
        }
        // Only codes that are not applied get the button. Neither the Text nor the Icon sets its
        // own colour, so both take actionContent from LocalContentColor.
        if(status.isNotApplied()) {
            CompositionLocalProvider(
                LocalContentColor provides AppTheme.colors.actionContent
            ) {
                // The whole row, label and icon together, is the click target. PromoCodeCell
                // supplies onClick, which forwards the code string.
                Row(
                    modifier = Modifier
                        .clickable(
                            onClick = onClick,
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = stringResource(id = R.string.code_button_text),
                        style = AppTheme.typography.button,
                    )
                    WidthSpacer(width = 4.dp)
                    Icon(
                        modifier = Modifier.size(16.dp),
                        painter = painterResource(id = R.drawable.code_button_icon),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

@Composable
fun PromoCodesGroup(
    promoCodes: List<PromoCode>,
    onCodeClick: (String) -> Unit,
) {
    promoCodes.forEachIndexed { index, item ->
        PromoCodeCell(
            code = item,
            onCodeClick = onCodeClick,
        )
        // The spacer goes only between cells. With 3 codes, indices 0 and 1 get one and lastIndex
        // 2 does not. An empty list renders nothing.
        if (index != promoCodes.lastIndex) {
            HeightSpacer(height = 20.dp)
        }
    }
}

@Composable
private fun CountWidget(
    count: Int?,
) {
    // A null count draws nothing, not even the 4dp spacer below, and only logs a message.
    if (count != null) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = FormatUtils.formatSpacedMoney(count.toFloat()),
                style = AppTheme.typography.body
            )
            WidthSpacer(width = 2.dp)

            Image(
                painter = painterResource(id = R.drawable.points_icon),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
        HeightSpacer(height = 4.dp)
    } else Logger.log("Count is null")
}


@Composable
fun DateTitle(
    title: String,
) {
    Text(
        text = title,
        color = AppTheme.colors.dateTitleText,
        style = AppTheme.typography.title,
    )
}


@Composable
private fun PromoCodeCell(
    code: PromoCode,
    onCodeClick: (String) -> Unit,
) {
    val referral = code.referral

    // Positional arguments fill the modifier, the alignment and an empty lambda. The title joins
    // the last, first and middle names with single spaces and drops null parts, so a referral with
    // only a first name shows just that name.
    CommonCell(
        Modifier.fillMaxWidth().wrapContentHeight(),
        Alignment.Top,
        {},
        TitleField = {
            val displayName = listOfNotNull(
                referral.lastName,
                referral.firstName,
                referral.middleName,
            ).joinToString(" ")

            Text(
                text = displayName,
                style = AppTheme.typography.body,
            )
        },
        subtitle = {
            SubtitleField(
                status = code.status,
                subtitle = referral.phoneNumber,
                onClick = { onCodeClick(code.code) },
            )
        },
        trailing = {
            StatusField(
                pointsEarned = code.pointsEarned,
                status = code.status,
            )
        },
    )
}

@Composable
private fun StatusField(
    pointsEarned: Int?,
    status: PromoCodeStatus,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When pointsEarned is null, CountWidget renders nothing, and the status text moves to the
        // top of the column.
        CountWidget(count = pointsEarned)

        // The text appears only for statuses where toStatusIcon returns non-null, and it is read
        // through getTextValue on that result.
        status.toStatusIcon()?.let {
            Text(
                text = it.getTextValue(),
                color = AppTheme.colors.subtitleText,
                style = AppTheme.typography.caption,
            )
        }
    }
}
