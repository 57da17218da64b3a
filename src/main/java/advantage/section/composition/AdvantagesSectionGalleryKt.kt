/*
 * Shows an Advantage's images as a gallery, picking the layout from the image count: two or more
 * become a horizontally scrolling row whose scrolling is reported through onSwipe, exactly one is
 * drawn full width at a 1.7 aspect ratio, and none only writes a log entry. Both visible layouts
 * draw through GalleryImage, which loads the URL with Coil and shows a shimmer while loading.
 */
package advantage.section.composition

import advantage.Advantage
import coil.compose.SubcomposeAsyncImage
import res.dimens.SpacingRes
import effects.ScrollEventHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import uikit.spacerShimmer
import logging.Logger

@Composable
internal fun AdvantagesSectionGallery(advantage: Advantage, onSwipe: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The size checks do not overlap, so for example 3 images go to the row, 1 image to the
        // single view, and 0 images draw nothing inside the Column.
        when {
            advantage.images.size > 1 -> ImagesRow(advantage = advantage, onSwipe = onSwipe)
            advantage.images.size == 1 -> FirstImage(url = advantage.images.first())
            else -> Logger.log("advantages section gallery empty")
        }
    }
}

@Composable
private fun FirstImage(url: String) {
    GalleryImage(
        url = url,
        modifier = Modifier
            .padding(horizontal = dimensionResource(SpacingRes.medium), vertical = 20.dp)
            .fillMaxWidth()
            .aspectRatio(1.7f)
    )
}

@Composable
private fun GalleryImage(modifier: Modifier = Modifier, url: String) {

    // The loading shimmer gets the same modifier as the image, so the placeholder takes the same
    // size and padding the loaded picture will have.
    SubcomposeAsyncImage(
        model = url,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier,
        loading = {
            spacerShimmer(modifier = modifier)
        }
    )
}

@Composable
private fun ImagesRow(advantage: Advantage, onSwipe: () -> Unit) {
    // The state is keyed on advantage, so a different advantage starts a new state at the first
    // item, while recomposing with the same advantage keeps the scroll position.
    val listState = remember(advantage) { LazyListState() }

    // The callback is tied to this row's own list state, so only scroll events from this gallery
    // reach onSwipe.
    ScrollEventHandler(listState) {
        onSwipe()
    }

    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = dimensionResource(SpacingRes.medium), vertical = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(advantage.images) {
            // Each item is a fixed box, with its width from the SpacingRes.small resource and a
            // height of 200dp, and the Crop scale fills it.
            GalleryImage(
                url = it,
                modifier = Modifier
                    .size(dimensionResource(SpacingRes.small), 200.dp)
            )
        }
    }
}
