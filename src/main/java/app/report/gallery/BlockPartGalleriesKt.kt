/*
 * Shows a list of report galleries, each as a title, a swipeable pager of before/after image pairs
 * and, when there is more than one pair, a page indicator with a counter. GalleryBlocks composes
 * one BlockGallery per gallery. BlockGallery creates one pager state and passes it to both the
 * pager and the footer, so the footer follows the page the user swipes to. Each page shows two
 * equal-width images with labels, and tapping either image passes its GalleryImageInfo to the
 * caller's callback.
 */
package app.report.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.beldevia.data.model.domain.zalratia.GalleryImageInfo
import com.beldevia.data.model.domain.zalratia.ImagePair
import com.beldevia.data.model.domain.zalratia.ReportGallery
import pager3.PagerIndicator
import com.beldevia.strana_android.R
import uikit.composition.HeightSpacer
import uikit.composition.HorizontalSpacer
import uikit.composition.WidthSpacer
import ui.theme2.AppTheme

@Composable
private fun BlockGallery(gallery: ReportGallery, onImageClicked: (GalleryImageInfo) -> Unit) {
    val size = gallery.imagePairs.size
    // The page count matches the number of image pairs, so each pager page maps to exactly one
    // pair.
    val pagerState = rememberPagerState(pageCount = { size })
    Column(horizontalAlignment = Alignment.Start) {
        BlockTitle(gallery.name)
        HeightSpacer(16.dp)
        BlockGalleryBody(gallery, onImageClicked, pagerState)
        HeightSpacer(8.dp)
        // With zero or one pair there is nothing to page through, so the indicator and counter are
        // left out.
        if (size > 1) {
            GalleryFooter(size, pagerState.currentPage)
        }
        HeightSpacer(12.dp)
    }
}

@Composable
private fun BlockGalleryBody(
    gallery: ReportGallery,
    onImageClicked: (GalleryImageInfo) -> Unit,
    pagerState: PagerState,
) {
    // The pager only asks for page indexes from 0 to size - 1, so indexing imagePairs below stays
    // in bounds.
    HorizontalPager(
        state = pagerState,
        pageSpacing = 30.dp,
    ) { page ->
        GalleryPage(gallery.imagePairs[page], onImageClicked)
    }
}

@Composable
fun GalleryBlocks(galleries: List<ReportGallery>, onImageClicked: (GalleryImageInfo) -> Unit) {
    // Galleries are stacked directly in the caller's layout, not in a lazy list, so every gallery
    // is composed at once.
    galleries.forEach { gallery ->
        BlockGallery(gallery, onImageClicked)
    }
}

@Composable
private fun GalleryFooter(size: Int, currentPage: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The Row aligns children to the top, but the indicator overrides this and is centered
        // vertically. For example, currentPage 0 of 3 pairs shows the counter as 1/3.
        PagerIndicator(size, Modifier.align(Alignment.CenterVertically), currentPage, AppTheme.colors.accent)
        HorizontalSpacer()
        // 1-based page counter
        Text(
            text = "${currentPage + 1}/$size",
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption,
        )
    }
}

@Composable
private fun GalleryPage(imagePair: ImagePair, onImageClicked: (GalleryImageInfo) -> Unit) {
    Row(
        modifier = Modifier.wrapContentHeight().fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The before image is always on the left and the after image on the right, with a 4 dp gap
        // between them.
        PageImage(imagePair.before, stringResource(R.string.lormerio_gallery_before), onImageClicked)
        WidthSpacer(width = 4.dp)
        PageImage(imagePair.after, stringResource(R.string.lormerio_gallery_after), onImageClicked)
    }
}

@Composable
private fun RowScope.PageImage(
    source: GalleryImageInfo,
    stringResource: String,
    onImageClicked: (GalleryImageInfo) -> Unit,
) {
    // weight(1f) on both images splits the row width evenly. aspectRatio(0.7f) then sets height to
    // width / 0.7, so a 140 dp wide image is 200 dp tall. clickable is applied to the whole Box,
    // so taps on the label also count.
    Box(
        modifier = Modifier
            .clickable { onImageClicked(source) }
            .weight(1f)
            .aspectRatio(0.7f),
    ) {
        // Crop fills the box without distortion. contentDescription is null, so the overlaid label
        // is the only visible text.
        SubcomposeAsyncImage(
            model = source.url,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        ) {
            SubcomposeAsyncImageContent()
        }
        // This is declared after the image, so it draws on top of it at the Box's default
        // top-start position.
        PageImageText(stringResource)
    }
}

@Composable
private fun PageImageText(stringResource: String) {
    // Order matters here: the outer padding keeps the pill 8 dp in from the image edge, then the
    // background is drawn, then the inner padding spaces the text inside the pill.
    Text(
        stringResource,
        modifier = Modifier
            .padding(8.dp)
            .background(AppTheme.colors.overlay.copy(alpha = 0.6f), RoundedCornerShape(24.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = AppTheme.colors.textLight,
        style = AppTheme.typography.label,
    )
}
