/*
 * Composable pieces of a service request card: a header row with the request number, a state
 * label, an outage tag and a chevron; a single time line; and a footer with the submitted and
 * completion dates. timeWidget picks one of three time lines from the request's provider, planned
 * completion date and expiry flag. itemStateHeader lays header and goToChevron side by side. All
 * dates go through SimpleDateFormat with a Russian locale, built afresh on each recomposition, and
 * colours and typography come from AppTheme.
 */
package app.requests

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.beldevia.data.model.domain.requests.ServiceRequest
import com.beldevia.data.model.domain.requests.ServiceRequestState
import com.beldevia.data.model.domain.requests.ServiceRequestType
import com.beldevia.strana_android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import logging.Logger2
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import ui.theme2.AppTheme
import uikit.composition.WidthSpacer

/**
 * The provider check comes first, so a request with no provider shows the unknown-provider notice
 * built from its submission date, even when a planned completion date exists; isExpired is read
 * only when that date is non-null.
 */
@Composable
fun timeWidget(request: ServiceRequest) {
    val datePlannedCompletion = request.datePlannedCompletion
    if (request.provider == null) {
        providerUnknown(request.date)
        return
    }

    // Without a planned completion date nothing is shown
    if (datePlannedCompletion != null) {
        if (request.isExpired) {
            timeDateExpired(datePlannedCompletion)
        } else {
            timeDatePrecised(request.date, datePlannedCompletion)
        }
    }
}

/**
 * Decorative 30dp box with a 1dp border and 12dp corners, centring a 24dp chevron tinted with the
 * accent colour; contentDescription is null, so accessibility services skip it.
 */
@Composable
private fun goToChevron(modifier: Modifier) {
    Box(
        modifier = modifier
            .size(30.dp)
            .border(
                1.dp,
                AppTheme.colors.border,
                RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.chevron_go_to),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.accent)
        )
    }
}

/**
 * Left half of the card header: the number and an optional state label on one row, with the outage
 * tag on a second row 4dp below.
 */
@Composable
private fun header(
    modifier: Modifier,
    number: String,
    type: ServiceRequestType?,
    state: ServiceRequestState
) {
    // Only DONE, RATED and CANCELED get a label; for any other state textState is null and the let
    // below draws nothing beside the number.
    val textState = when (state) {
        ServiceRequestState.DONE -> stringResource(R.string.service_state_done)
        ServiceRequestState.RATED -> stringResource(R.string.service_state_executed)
        ServiceRequestState.CANCELED -> stringResource(R.string.service_state_canceled)
        else -> null
    }

    // RATED has a label but no colour branch here, so it falls to textSecondary; DONE uses accent
    // and CANCELED uses error.
    val stateColor = when (state) {
        ServiceRequestState.DONE -> AppTheme.colors.accent
        ServiceRequestState.CANCELED -> AppTheme.colors.error
        else -> AppTheme.colors.textSecondary
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The number is shown after a № sign, so "42" renders as "№42".
            Text(text = "№$number", fontSize = 17.sp, fontWeight = FontWeight.Medium, lineHeight = 1.25.em)
            textState?.let {
                Text(
                    text = it,
                    color = stateColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 1.2.em
                )
            }
        }
        // outageTag may emit nothing, which leaves only the number row in the column.
        outageTag(type)
    }
}

/**
 * The header gets weight 1f, so it takes all the width left after the chevron's fixed 30dp and the
 * 4dp gap.
 */
@Composable
fun itemStateHeader(number: String, type: ServiceRequestType?, requstState: ServiceRequestState) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        header(
            modifier = Modifier.weight(1f),
            number = number,
            type = type,
            state = requstState
        )
        // offset moves the chevron 6dp right and 6dp up when drawn, but the Row still reserves its
        // unshifted slot.
        goToChevron(modifier = Modifier.offset(x = 6.dp, y = (-6).dp))
    }
}

/**
 * PLANNED renders a white tag with a faint secondary-colour border and no icon. EMERGENCY renders
 * an error-coloured tag with a start icon. A null type or any other type only logs, and this runs
 * again on each recomposition.
 */
@Composable
private fun outageTag(type: ServiceRequestType?) {
    when (type) {
        ServiceRequestType.PLANNED -> {
            Tag(
                text = stringResource(R.string.planned_outage),
                tagStyle = ChipIconStyle.NoIcon,
                color = Color.White,
                textColor = AppTheme.colors.textPrimary,
                textStyle = AppTheme.typography.body,
                modifier = Modifier.border(
                    1.dp,
                    AppTheme.colors.secondary.copy(alpha = .2f),
                    RoundedCornerShape(20.dp)
                )
            )
        }

        ServiceRequestType.EMERGENCY -> {
            Tag(
                text = stringResource(id = R.string.emergency_outage),
                tagStyle = ChipIconStyle.WithStartIcon,
                color = AppTheme.colors.error,
                textColor = AppTheme.colors.onAccent,
                iconRes = R.drawable.alert_alt,
                textStyle = AppTheme.typography.body
            )
        }

        else -> Logger2.log(message = "Outage type is unknown")
    }

}

/**
 * Shows an alert icon and a string resource that takes the formatted submission date (day, month
 * name, hours:minutes) as its format argument.
 */
@Composable
private fun providerUnknown(date: Date) {
    val removeTime = SimpleDateFormat("d MMMM HH:mm", Locale.forLanguageTag("ru"))

    Row {
        Image(
            painter = painterResource(id = R.drawable.alert),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.secondary)
        )
        WidthSpacer(width = 8.dp)
        Text(
            text = stringResource(R.string.service_unknown_posibility, removeTime.format(date)),
            color = AppTheme.colors.textPrimary,
            fontSize = 14.sp
        )
    }
}

/**
 * The submitted date is always shown. The divider and the completion column appear only when
 * endDate is non-null, and expired turns only the completion date red.
 */
@Composable
fun requestFooter(startDate: Date, endDate: Date?, expired: Boolean) {
    val trackFormat = SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.forLanguageTag("ru"))

    // When not expired, the end date keeps the content colour provided by the enclosing
    // composition.
    val endColor = if (expired) AppTheme.colors.error else LocalContentColor.current

    // IntrinsicSize.Min bounds the Row to its tallest column, so the divider's fillMaxHeight
    // matches the text height and does not stretch to the parent's maximum.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // request date
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.service_submitted_date),
                fontSize = 14.sp
            )
            Text(
                text = trackFormat.format(startDate),
                fontSize = 14.sp
            )
        }

        // In the divider, padding comes before width and background, so 8dp on each side stays
        // unpainted and only the 1dp strip gets the border colour.
        if (endDate != null) {
            // vertical divider between the two dates
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 8.dp)
                    .width(1.dp)
                    .background(AppTheme.colors.border)
            )
            // completion date
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.service_executed_date),
                    fontSize = 14.sp
                )
                Text(
                    text = trackFormat.format(endDate),
                    fontSize = 14.sp,
                    color = endColor
                )
            }
        }
    }
}

/**
 * Shows a calendar icon, a by-date label in accent, and the deadline. Cyrillic characters in the
 * pattern are not pattern letters, so SimpleDateFormat copies them literally ahead of the
 * formatted day, month and time.
 */
@Composable
private fun timeDateExpired(datePlannedCompletion: Date) {
    val timeFormat = SimpleDateFormat("до d MMMM HH:mm", Locale.forLanguageTag("ru"))
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.calendar),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.accent)
        )
        Text(
            text = stringResource(R.string.service_by_date),
            color = AppTheme.colors.accent,
            style = AppTheme.typography.body
        )
        Text(
            text = timeFormat.format(datePlannedCompletion),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
}

/**
 * Shows the span from submission to planned completion behind a secondary-tinted calendar icon.
 */
@Composable
private fun timeDatePrecised(date: Date, datePlannedCompletion: Date) {
    val removeTime = SimpleDateFormat("d MMMM HH:mm", Locale.forLanguageTag("ru"))

    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.calendar),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.secondary)
        )
        // Both ends use the same pattern joined by " - ", so two dates on the same day print their
        // day and month twice.
        Text(
            text = "${removeTime.format(date)} - ${removeTime.format(datePlannedCompletion)}",
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
}
