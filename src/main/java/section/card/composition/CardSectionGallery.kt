/*
 * Shows a horizontally swiping image gallery with a page indicator under it, and reports two
 * things to the caller: which image was tapped, with its page index, and when a swipe begins. The
 * pager state supplies both the page count and the current page. The effect keyed on the scroll
 * flag re-runs only when that flag changes, so the swipe callback fires once per swipe and not on
 * every frame.
 */
package section.card.composition

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.detail.Dimens
import image.projectInfoImage
import pager3.PagerIndicator
import logging.Logger
import ui.theme2.AppTheme

@Composable
fun CardSectionGallery(
    logo: String,
    gallery: List<String>,
    onClicked: (gallery: String, position: Int) -> Unit,
    onSwiped: () -> Unit
) {
    // The count is read from the gallery list, so an empty list gives a pager with zero pages and
    // no images.
    val pagerState = rememberPagerState {
        gallery.size
    }
    val contentPadding = PaddingValues(horizontal = dimensionResource(Dimens.horizontalPadding))

    // check if user is interacting with gallery, once each time a swipe starts or stops
    LaunchedEffect(pagerState.isScrollInProgress) {
        // On first composition the flag is false, so the log line runs once before the user
        // touches the gallery.
        if (pagerState.isScrollInProgress)
            onSwiped()
        else
            Logger.log("Project info gallery is awaiting for user interaction")
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            state = pagerState,
            contentPadding = contentPadding,
            pageSpacing = dimensionResource(Dimens.horizontalPadding),
        ) { page ->
            val image = gallery[page]

            // only the first item carries the logo

            val pageLogo = if (page == 0) logo else null

            // The tap handler receives the image passed back by projectInfoImage, which shadows
            // the outer value, and pairs it with this page's index.
            projectInfoImage(
                image,
                pageLogo
            ) { image ->
                onClicked(image, page)
            }
        }
        // The indicator only appears for two or more images, because a single dot or no dots would
        // carry no information.
        if (gallery.size > 1) {
            PagerIndicator(
                pageCount = gallery.size,
                currentPage = pagerState.currentPage,
                activeColor = AppTheme.colors.primary,
                modifier = Modifier
                    .padding(12.dp)
            )
        }
    }
}
