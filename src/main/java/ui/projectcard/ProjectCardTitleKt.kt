/*
 * Renders a project card header as a title row, then a nearest-station row. ProjectCardTitle shows
 * the station row only when the station time converts to a positive integer; otherwise it logs the
 * station data. NearestStationRow shows its metro name, transport icon and travel time only for
 * the values that are non-null.
 */
package ui.projectcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.uikit.AppIcons
import app.uikit.FilterStrings
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import coil.decode.SvgDecoder
import logging.Logger2
import ui.theme2.AppTheme
import ui3.NearestStationUi
import uikit.composition.HorizontalSpacer
import uikit.composition.WidthSpacer

@Composable
private fun NearestStationRow(nearestStation: NearestStationUi) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        androidx.compose.foundation.Image(
            painter = painterResource(AppTheme.images.metro),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )

        // When metro is null, both the name and its 8dp gap are left out, so the metro image
        // stands alone.
        nearestStation.metro?.let { metro ->
            WidthSpacer(8.dp)
            Text(
                text = metro,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodySmall,
            )
        }

        HorizontalSpacer()

        nearestStation.transportIcon?.let { transportIcon ->
            WidthSpacer(4.dp)
            // The SVG decoder lets vector icons load from the transportIcon data. The content
            // lambda only draws the current painter, with no custom loading or error UI.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(transportIcon)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            ) {
                SubcomposeAsyncImageContent()
            }
        }

        nearestStation.time?.let { time ->
            WidthSpacer(5.dp)

            // The original time value, not its integer conversion, is passed as the format
            // argument.
            Text(
                text = stringResource(FilterStrings.travelTimeMinutes, time),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun ProjectCardTitle(
    name: String,
    nearestStation: NearestStationUi,
) {
    // The original time is kept only when its integer form is above zero. A time converting to 0
    // yields null and hides the row, and a null time also stays null.
    val time = nearestStation.time
        ?.toInt()
        ?.takeIf { it > 0 }
        ?.let { nearestStation.time }

    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 24.dp,
            end = 16.dp,
            bottom = 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        TitleUi(name)
        // Only time gates the row; a null metro or icon just drops that part inside it.
        if (time != null) {
            NearestStationRow(nearestStation)
        } else {
            // The whole NearestStationUi is written through its string form.
            Logger2.log("Building transport info is hidden. Transport info data is: $nearestStation")
        }
    }
}

@Composable
private fun TitleUi(title: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = title,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )

        HorizontalSpacer()

        // The icon is decorative (no content description), sized 24dp and rotated 45 degrees.
        Icon(
            painter = painterResource(AppIcons.titleIcon),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .rotate(45f),
            tint = AppTheme.colors.iconTint
        )
    }
}
