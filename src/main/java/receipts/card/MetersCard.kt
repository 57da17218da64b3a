/*
 * Chooses what the meters card shows from a Meters state: a shimmer while loading, one shared
 * empty card for both Empty and Error, and a titled picture card for Resident. MetersCardTitle and
 * ResidentMetersCard build the Resident layout inside the shared card column. Only the Resident
 * layout is given the click handler, shape and ripple color.
 */
package receipts.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import receipts.R
import app.receipts2.Meters
import ui.clippedClickable

@Composable
internal fun MetersCard(
  state: Meters,
  shape: Shape,
  rippleColor: Long,
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
) {
  // Empty and Error share one branch, so a failed load looks the same as having no meters. Neither
  // this branch nor Loading uses onClick or rippleColor, so only the Resident card responds to
  // taps.
  when (state) {
    is Meters.Loading -> ReceiptsAndMetersCardShimmer(
      modifier = modifier,
      shape = shape,
    )

    is Meters.Empty,
    is Meters.Error,
      -> {
      ReceiptsAndMetersEmptyCard(
        titles = stringResource(R.string.meters_title),
        text = stringResource(R.string.meters_empty_text),
        icon = painterResource(R.drawable.ic_meters_empty),
        modifier = modifier,
      )
    }

    is Meters.Resident -> {
      // The caller's modifier is extended with clippedClickable, using the same shape the shimmer
      // gets and the caller's ripple color.
      ResidentMetersCard(
        meters = state,
        modifier = modifier.clippedClickable(
          shape = shape,
          rippleColor = rippleColor,
          onClick = onClick,
        ),
      )
    }
  }
}

@Composable
private fun MetersCardTitle(
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.SpaceBetween,
  ) {
    // weight(1f) gives the title all the width left after the info icon, so a long title shrinks
    // rather than pushing the icon out of the row.
    ReceiptsAndMetersCardTitle(
      title = stringResource(R.string.meters_title),
      modifier = Modifier.weight(1f),
    )

    MetersCardInfoIcon()
  }
}

@Composable
private fun ResidentMetersCard(
  meters: Meters,
  modifier: Modifier = Modifier,
) {
  // The title gets 12dp on the start, top and end and 10dp below. The picture is scaled to fill
  // the card's width, while heightIn keeps its box no taller than 101dp.
  receiptsAndMetersCardColumn(
    modifier = modifier,
    titles = {
      MetersCardTitle(
        modifier = Modifier
          .fillMaxWidth()
          .padding(
            start = 12.dp,
            top = 12.dp,
            end = 12.dp,
            bottom = 10.dp,
          ),
      )
    },
    content = {
      Image(
        painter = painterResource(R.drawable.img_meters),
        contentDescription = null,
        modifier = Modifier
          .fillMaxWidth()
          .heightIn(max = 101.dp),
        contentScale = ContentScale.FillWidth,
      )
    },
  )
}
