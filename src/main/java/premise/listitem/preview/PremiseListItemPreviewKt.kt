/*
 * Shows a list of image URLs as a horizontally swipeable gallery that cycles through them without
 * end. PremiseEndlessImageGallery maps each pager page to one image and passes its URL to
 * PremiseImage. PremiseImage loads that URL with Coil into a square, center-cropped slot. When
 * loading fails, EmptyLogo draws a placeholder drawable, sized by the same small flag the gallery
 * passes down.
 */
package premise.listitem.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.premises3.R
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import androidx.compose.ui.layout.ContentScale
import t3.A_2

@Composable
private fun EmptyLogo(small: Boolean) {
    // The small flag picks a 60 dp placeholder instead of 120 dp.
    val size = if (small) 60.dp else 120.dp
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.placeholder),
            contentDescription = null,
            modifier = Modifier.size(size),
        )
    }
}

@Composable
fun PremiseEndlessImageGallery(
    modifier: Modifier,
    images: List<String>,
    small: Boolean,
) {
    // A page count of Int.MAX_VALUE makes the pager practically unbounded, and starting at page 0
    // means swiping only moves forward from the first image.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
        pageCount = { Int.MAX_VALUE },
    )
    // Swiping is enabled only with two or more images, so a single image or an empty list stays on
    // page 0.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        userScrollEnabled = images.size > 1,
    ) { page ->
        // The page index wraps around the image list to make the gallery endless
        val imageUrl = if (images.isNotEmpty()) {
            // For example, with three images, page 7 gives index 1, which is the second image.
            val index = page % images.size
            images.getOrNull(index).orEmpty()
        } else {
            ""
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            PremiseImage(
                url = imageUrl,
                small = small,
            )
        }
    }
}

@Composable
private fun PremiseImage(
    modifier: Modifier = Modifier,
    url: String,
    small: Boolean,
) {
    val context = LocalContext.current
    // The error slot shows the placeholder in place of the image when the request fails.
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(context)
            .data(url)
            .decoderFactory(A_2.b_2())
            .build(),
        contentDescription = null,
        modifier = modifier.aspectRatio(1f),
        contentScale = ContentScale.Crop,
        alignment = Alignment.Center,
        error = { EmptyLogo(small) },
    )
}
