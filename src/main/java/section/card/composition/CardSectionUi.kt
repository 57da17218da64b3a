/*
 * Renders a card section from the review view model's state: a shimmer while loading, the content
 * once data exists, and otherwise only a log entry with nothing drawn. The content stacks a
 * gallery, an optional nearest-station row and, when there is a deadline or a nonzero booking
 * lead, a divider above a label/value list. The click and swipe callbacks pass straight from the
 * view model to the gallery, while the other composables only read data.
 */
package section.card.composition

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import feedback.review.ReviewViewModel
import logging.Logger2
import app.project2.CardData
import app.project2.NearestStation
import org.koin.androidx.compose.koinViewModel
import uikit.composition.HorizontalSpacer
import uikit.composition.WidthSpacer
import ui.theme2.AppTheme
import java.util.Calendar
import java.util.Date

@Composable
fun CardSectionUi(
  viewModel: ReviewViewModel = koinViewModel(),
) {
  // Collection runs only while the lifecycle is at least started, and each new state triggers
  // recomposition.
  val state = viewModel.stateFlow.collectAsStateWithLifecycle().value
  val data = state.data

  // Loading is checked first, so a state that carries both the loading flag and data shows the
  // shimmer. When it is not loading and data is null, nothing is drawn and the state is only
  // logged.
  when {
    state.loading -> CardSectionShimmer()
    data != null -> CardSectionContent(
      data = data,
      onImageClicked = viewModel::onImageClicked,
      onGallerySwiped = viewModel::onGallerySwiped,
    )

    else -> Logger2.log("Incorrect card section state: $state")
  }
}

@Composable
private fun CardSectionContent(
  data: CardData,
  onImageClicked: (String, Int) -> Unit,
  onGallerySwiped: () -> Unit,
) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    CardSectionGallery(
      logo = data.logo,
      gallery = data.gallery,
      onClicked = onImageClicked,
      onSwiped = onGallerySwiped,
    )
    // The station row is skipped when nearestStation is null.
    data.nearestStation?.let { NearestStationRow(nearestStation = it) }
    // This condition matches the two checks inside Properties, so a divider never sits above an
    // empty list. Changing one side means changing the other.
    if (data.deadline != null || data.dayAhead != 0) {
      CardDivider()
      Properties(deadline = data.deadline, dayAhead = data.dayAhead)
    }
  }
}

@Composable
private fun NearestStationRow(
  nearestStation: NearestStation,
) {
  Row(
    modifier = Modifier
      .padding(
        start = dimensionResource(id = R.dimen.offset),
        end = dimensionResource(id = R.dimen.offset),
        top = dimensionResource(id = R.dimen.offset_vertical),
        bottom = 16.dp,
      ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Image(
      modifier = Modifier.size(18.dp),
      painter = painterResource(AppTheme.images.metroIcon),
      contentDescription = null,
    )
    WidthSpacer(width = 8.dp)
    Text(
      text = nearestStation.metro,
      color = AppTheme.colors.textPrimary,
      style = AppTheme.typography.bodyMedium,
    )
    HorizontalSpacer()
    WidthSpacer(width = 4.dp)
    // The transport icon loads asynchronously from nearestStation.transportIcon through the SVG
    // decoder. While it loads, or if loading fails, the content lambda draws nothing, but the 18
    // dp slot keeps its place in the row.
    SubcomposeAsyncImage(
      modifier = Modifier.size(18.dp),
      model = ImageRequest.Builder(LocalContext.current)
        .data(nearestStation.transportIcon)
        .decoderFactory(SvgDecoder.Factory())
        .build(),
      content = {
        // Only the loaded icon is drawn, tinted with the theme colour
        with(painter) {
          if (state is AsyncImagePainter.State.Success) {
            Image(
              painter = painter,
              contentDescription = contentDescription,
              colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
            )
          }
        }
      },
      contentDescription = null,
    )
    WidthSpacer(width = 5.dp)
    // The travel_time string takes nearestStation.time as its single format argument.
    Text(
      text = stringResource(id = R.string.travel_time, nearestStation.time),
      color = AppTheme.colors.textPrimary,
      style = AppTheme.typography.bodyMedium,
    )
  }
}

@Composable
private fun Properties(
  deadline: Date?,
  dayAhead: Int,
) {
  Column(
    modifier = Modifier
      .padding(
        start = dimensionResource(id = R.dimen.offset),
        end = dimensionResource(id = R.dimen.offset),
        top = 12.dp,
        bottom = 20.dp,
      ),
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    if (deadline != null) {
      PropertiesRow(
        label = stringResource(id = R.string.deadline),
        value = deadline.getQuarterFormat(),
      )
    }
    // Only zero hides this row, so a negative dayAhead is still shown.
    if (dayAhead != 0) {
      PropertiesRow(
        label = stringResource(id = R.string.booking),
        value = pluralStringResource(id = R.plurals.days_ahead, count = dayAhead, dayAhead),
      )
    }
  }
}

@Composable
private fun PropertiesRow(
  label: String,
  value: String,
) {
  // SpaceBetween keeps the label at the start and the value at the end of the full-width row.
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top,
  ) {
    Text(
      text = label,
      color = AppTheme.colors.textSecondary,
      style = AppTheme.typography.bodyMedium,
    )
    Text(
      text = value,
      color = AppTheme.colors.textPrimary,
      style = AppTheme.typography.bodyMedium,
    )
  }
}

@Composable
private fun CardDivider() {
  // The divider is inset by a fixed 16 dp on each side instead of the offset dimension that the
  // rows use.
  Divider(
    modifier = Modifier
      .padding(horizontal = 16.dp)
      .fillMaxWidth(),
    color = AppTheme.colors.divider,
  )
}

// Formats the date as its quarter of the year together with the year
@Composable
private fun Date.getQuarterFormat(): String {
  // Calendar.getInstance uses the device's default time zone, so a date close to a quarter
  // boundary can fall into a different quarter on devices in different zones.
  val calendar = Calendar.getInstance().apply { time = this@getQuarterFormat }
  // MONTH is zero-based. May gives 4, and 4 / 3 + 1 = 2. December gives 11, and 11 / 3 + 1 = 4.
  val quarter = (calendar.get(Calendar.MONTH) / 3) + 1
  val year = calendar.get(Calendar.YEAR)
  // The quarter and the year are passed in that order as the two format arguments.
  return stringResource(id = R.string.quarter, quarter, year)
}
