/*
 * Shows viewer items in a full-screen horizontal pager with a toolbar on top, over a background
 * chosen by whiteBackground. The view model comes from Koin, built from the same four arguments.
 * Each page the pager settles on is sent to changeImage, and the toolbar title is recomputed from
 * the collected state. The pager keeps its own state, seeded from currentIndex, so the view-model
 * index follows the pager rather than driving it. Back clicks go to popScreen.
 */
package image.viewer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.premise.compass.PremiseCompassUi as CompassPageUi
import com.beldevia.data.model.domain.image_viewer.ViewerItem
import imageviewer.ImageViewerState
import logging.Logger
import premise.showWindowView
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ui.theme2.AppTheme
import uikit.composition.ImageWithZoom
import uikit.composition.Toolbar2

@Composable
fun ImageViewerUi(
    currentIndex: Int,
    pages: List<ViewerItem>,
    title: String?,
    whiteBackground: Boolean,
) {
    // The parameters are given in the constructor's order; the navigator is not passed here.
    val viewModel: ImageViewerViewModel = koinViewModel(parameters = { parametersOf(currentIndex, pages, title, whiteBackground) })
    // Reading state.value inside composition makes an index change recompose the toolbar title.
    val state = viewModel.state.collectAsState()

    Box(
        modifier = Modifier
            .background(if (whiteBackground) AppTheme.colors.backgroundLight else AppTheme.colors.backgroundDark)
    ) {
        // Box draws children in order, so the toolbar is drawn over the pager.
        Images(
            currentIndex = currentIndex,
            urls = pages,
            onPageChanged = viewModel::changeImage
        )

        ImageViewerToolbar(
            title = getTitle(state.value, pages),
            darkTheme = whiteBackground,
            onBackClick = viewModel::popScreen,
        )
    }
}

// Explicit title wins; otherwise a "page of count" counter, or nothing when there are no pages.
@Composable
private fun getTitle(
    state: ImageViewerState,
    pages: List<ViewerItem>,
): String {
    return if (state.title != null) {
        state.title
    } else if (pages.isNotEmpty()) {
        // The counter is one-based: index 2 of 5 pages passes 3 and 5 to the string.
        stringResource(R.string.image_viewer_counter, state.currentUrlIndex + 1, pages.size)
    } else {
        ""
    }
}

@Composable
private fun Images(
    currentIndex: Int,
    urls: List<ViewerItem>,
    onPageChanged: (Int) -> Unit,
) {
    val pagerState = rememberPagerState(
        initialPage = currentIndex,
        pageCount = { urls.size },
    )

    // Keyed on pagerState, so one collector runs for the pager's lifetime. snapshotFlow emits the
    // initial page (currentIndex), then only when currentPage changes.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onPageChanged(page)
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
    ) { index ->
        val url = urls.getOrNull(index)
        when (url) {
            is ViewerItem.Image -> ImageWithZoom(image = url.url)
            is ViewerItem.Compass -> CompassPageUi(url.premiseId)
            is ViewerItem.Marker -> showWindowView(url.premiseId)
            else -> Logger.error("Image viewer page is null. Image index is $index of ${urls.lastIndex}")
        }
    }
}

@Composable
private fun ImageViewerToolbar(
    title: String,
    darkTheme: Boolean,
    onBackClick: () -> Unit
) {
    // The light background is opaque, while the dark one is 60% alpha and lets the page show
    // through.
    val backgroundColor = if (darkTheme) AppTheme.colors.backgroundLight else AppTheme.colors.backgroundDark.copy(alpha = 0.6f)
    val titleColor = if (darkTheme) AppTheme.colors.textOnLight else AppTheme.colors.textOnDark
    val actionColor = if (darkTheme) AppTheme.colors.iconOnLight else AppTheme.colors.iconOnDark
    Toolbar2(
        title = title,
        navigationIcon = R.drawable.ic_back,
        onBackClick = onBackClick,
        titleStyle = AppTheme.typography.toolbarTitle.copy(color = titleColor),
        iconTintColor = actionColor,
        backgroundColor = backgroundColor,
    )
}
