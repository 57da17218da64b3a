package quavevia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.premise.GalleryPages
import app.premise.compass.PremiseCompass
import app.premise5.CharacteristicLabels
import app.uikit.ComposeTextContainer
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import uikit.galleries.GallerySection
import uikit.galleries.GallerySectionPosition
import ui.galleries.GalleriesHorizontalPager
import ui.theme2.AppTheme
import uikit.composition.spacerShimmer
import premise.showWindowView

fun LazyListScope.addGallerySection(premiseId: String) {
    item {
        // The premise id reaches the view model constructor through Koin parameters.
        val viewModel = koinViewModel<GallerySectionViewModel> { parametersOf(premiseId) }
        val uiState = viewModel.state.collectAsStateWithLifecycle()

        val state = uiState.value
        val context = LocalContext.current
        val pages = state.pages
        // Nothing is shown until pages load; the pager then gets the sections from toUi.
        val sections = if (pages != null) pages.toUi(state.premiseId) else emptyList()
        GalleriesHorizontalPager(
            modifier = Modifier.background(AppTheme.colors.background),
            sections = sections,
            sectionPosition = GallerySectionPosition(state.currentSection, state.currentPage),
            onSectionChanged = { pos, name -> viewModel.selectSection(pos.section, pos.page, name) },
            onSectionContentClick = { section, label, url ->
                when (section) {
                    is GallerySection.Image -> viewModel.showImageUrl(url)
                    is GallerySection.Tour -> viewModel.openTourUrl(url)
                    // Embedded sections are told apart by their localized title
                    is GallerySection.Embedded -> when {
                        // Only the window view and compass titles are handled; any other embedded
                        // label is just logged.
                        context.getString(CharacteristicLabels.windowView)
                                == label -> viewModel.showMarker()
                        context.getString(CharacteristicLabels.compass)
                                == label -> viewModel.showCompass()
                        else -> Logger.error("Unexpected premise gallery section found: $label")
                    }
                }
            },
            isLoading = false,
        )
    }
}

/**
 * Square 200 by 200 placeholder with 20 padding, centred in its box.
 */
@Composable
fun GallerySectionShimmer() {
    Box(contentAlignment = Alignment.Center) {
        spacerShimmer(
            modifier = Modifier.padding(20.dp),
            width = 200.dp,
            height = 200.dp,
            brush = W.h_2.f(),
        )
    }
}

/**
 * Section order is layout, tour, compass, window view. The layout is always added, even with an
 * empty URL, while the viewer list skips it in that case. The other three appear only when their
 * URL is non-empty.
 */
private fun GalleryPages.toUi(premiseId: String): List<GallerySection> = buildList {
    add(
        GallerySection.Image(
            contentIdentifier = ComposeTextContainer.Resource(CharacteristicLabels.layout),
            items = listOf(layout)
        )
    )
    if (tour.isNotEmpty()) {
        add(
            GallerySection.Tour(
                contentIdentifier = ComposeTextContainer.Resource(CharacteristicLabels.tour),
                previewUrl = PremiseEmptyPreview.url,
                fullUrl = tour,
            )
        )
    } else {
        Logger.debug("Premise tour url is empty")
    }
    // The title set here must match the string compared in the click handler, or clicks fall
    // through to the error log.
    if (compass.isNotEmpty()) {
        add(
            GallerySection.Embedded(
                    contentIdentifier = ComposeTextContainer.Resource(CharacteristicLabels.compass),
                    sourceUrl = compass,
            ) { PremiseCompass(premiseId) }
        )
    } else {
        Logger.debug("Premise compass url is empty or feature is disabled")
    }
    if (windows.isNotEmpty()) {
        add(
            GallerySection.Embedded(
                    contentIdentifier = ComposeTextContainer.Resource(CharacteristicLabels.windowView),
                    sourceUrl = windows,
            ) { showWindowView(premiseId) }
        )
    } else {
        Logger.debug("Premise window view url is empty")
    }
}
