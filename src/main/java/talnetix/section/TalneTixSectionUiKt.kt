/*
 * Renders a 3D-tour section from the view model's state flow. While loading it shows a loading
 * placeholder. Once data arrives it shows a title above a tappable preview image, overlaid with an
 * animated icon and caption. Any other state is only logged. Tapping the preview calls the view
 * model's open3dTour, the preview shows a shimmer until its image loads, and the icon is decoded
 * as a GIF.
 */
package talnetix.section

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.detail.ResourceIdsB
import app.detail.ResourceIdsC
import app.detail.StringRes
import app.project2.TalneTixData
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.decode.GifDecoder
import coil.request.ImageRequest
import logging.Logger2
import org.koin.androidx.compose.koinViewModel
import tour.ProjectTourViewModel
import ui.theme2.AppTheme
import uikit.composition.spacerShimmer

@Composable
internal fun TalneTixSection(viewModel: ProjectTourViewModel = koinViewModel()) {
    // collectAsState recomposes this function on each new state emission, so the branches below
    // are re-evaluated for every emission.
    val state = viewModel.stateFlow.collectAsState().value

    // Loading takes priority, so data is ignored while loading is true even if it is already
    // present.
    if (state.loading) {
      TalneTixSectionLoading()
    } else if (state.data != null) {
      // The method reference forwards taps to the view model, so this composable holds no tour
      // state of its own.
      TalneTixContent(data = state.data, onClick = viewModel::open3dTour)
    } else {
        // This branch runs when the state is not loading and data is null; nothing is drawn, so
        // the section stays empty.
        Logger2.error("Incorrect 3d-tour section state: $state")
    }
}

@Composable
private fun TalneTixTitle() {
  Text(
    text = stringResource(StringRes.sectionTitle),
    color = AppTheme.colors.accentText,
    style = AppTheme.typography.title
  )
}

@Composable
private fun TalneTixContent(data: TalneTixData, onClick: () -> Unit) {
  Column(
    modifier = Modifier.padding(
      horizontal = dimensionResource(ResourceIdsB.firstResourceId),
      vertical = 20.dp
    ),
    verticalArrangement = Arrangement.spacedBy(12.dp)
  ) {
    TalneTixTitle()
    Box(
      modifier = Modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
      ),
      contentAlignment = Alignment.Center
    ) {
      // Box draws its children in order, so the description sits centered on top of the image.
      TalneTixImage(data.preview)
      View2dTourDescription()
    }
  }
}

@Composable
private fun TalneTixImage(url: String) {
  val modifier = Modifier
    .fillMaxWidth()
    .height(200.dp)

  SubcomposeAsyncImage(
    model = url,
    contentDescription = null,
    modifier = modifier,
    loading = { spacerShimmer(modifier) },
    contentScale = ContentScale.Crop
  )
}

@Composable
private fun View2dTourDescription() {
  Column(
    modifier = Modifier.width(151.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The GIF decoder factory lets Coil decode the placeholder resource as an animated GIF.
    AsyncImage(

      model = ImageRequest
        .Builder(LocalContext.current)
        .data(ResourceIdsC.placeholder)
        .decoderFactory(GifDecoder.Factory())
        .build(),

      contentDescription = null,
      modifier = Modifier.size(64.dp),
    )

    Text(
      text = stringResource(StringRes.tourTitle),
      color = AppTheme.colors.primaryText,
      textAlign = TextAlign.Center,
      style = AppTheme.typography.body,
    )
  }
}
