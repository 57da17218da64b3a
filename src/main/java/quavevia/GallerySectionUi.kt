/*
 * Adds one lazy-list item that draws the premise gallery from the view model's state and sends
 * clicks back to it. The view model is created per premise through Koin and loads GalleryPages.
 * toUi turns those pages into sections: a layout chip section always comes first, then tour,
 * compass and window-view sections, each only when its URL is non-empty. Image clicks are
 * dispatched by section type, and embedded sections are dispatched further by matching their
 * title. GallerySectionShimmer is a separate circular loading placeholder.
 */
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
import app.premise.compass.PremiseCompassUi
import app.premise5.CharacteristicLabels
import app.uikit.ComposeTextContainer
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import gallery.GallerySection
import gallery.GallerySectionPosition
import ui.galleries.galleries
import app.ui.premise.PremiseTourUi
import androidx.compose.foundation.shape.CircleShape
import ui.theme2.AppTheme
import uikit.composition.spacerShimmer
import premise.showWindowView

fun LazyListScope.addGallerySection(premiseId: String) {
    item {
        // premiseId is passed as a Koin parameter and fills the first constructor argument of
        // GallerySectionViewModel.
        val viewModel = koinViewModel<GallerySectionViewModel> { parametersOf(premiseId) }
        val uiState = viewModel.state.collectAsStateWithLifecycle()

        val state = uiState.value
        val context = LocalContext.current
        val pages = state.pages
        // Until the repository load finishes, pages is null and the gallery gets an empty section
        // list.
        val sections = if (pages != null) pages.toUi(state.premiseId) else emptyList()
        galleries(
            modifier = Modifier.background(AppTheme.colors.background),
            sections = sections,
            position = GallerySectionPosition(state.currentSection, state.currentPage),
            onChipClicked = { pos, name -> viewModel.selectSection(pos.sectionIndex, pos.itemIndex, name) },
            onImageClicked = { section, label, url ->
                when (section) {
                    is GallerySection.ChipSection -> viewModel.showImageUrl(url)
                    is GallerySection.ImageSection2 -> viewModel.openTourUrl(url)
                    // Embedded sections are told apart by their localized title
                    is GallerySection.ImageSection -> when {
                        // The label must equal the string resource used as this section's title in
                        // toUi; if the two differ, the click only reaches the error log.
                        context.getString(CharacteristicLabels.windowView)
                                == label -> viewModel.showMarker()
                        context.getString(CharacteristicLabels.compass)
                                == label -> viewModel.showCompass()
                        else -> Logger.error("Unexpected premise gallery section found: $label")
                    }
                }
            },
            isLooping = false,
        )
    }
}

/**
 * Draws a fixed 200dp circular shimmer with 20dp padding, centred in a Box.
 */
@Composable
fun GallerySectionShimmer() {
    Box(contentAlignment = Alignment.Center) {
        spacerShimmer(
            modifier = Modifier.padding(20.dp),
            width = 200.dp,
            height = 200.dp,
            shape = CircleShape,
        )
    }
}

/**
 * This order defines the section indices used by currentSection. Layout is always index 0,
 * followed by whichever of tour, compass and windows are non-empty. For example, with an empty
 * tour, compass becomes index 1.
 */
private fun GalleryPages.toUi(premiseId: String): List<GallerySection> = buildList {
    add(
        GallerySection.ChipSection(
            title = ComposeTextContainer.ResourceContainer(CharacteristicLabels.layout),
            images = listOf(layout)
        )
    )
    // An empty URL drops the section instead of showing an empty entry; only a debug log records
    // this.
    if (tour.isNotEmpty()) {
        add(
            GallerySection.ImageSection2(
                title = ComposeTextContainer.ResourceContainer(CharacteristicLabels.tour),
                identifier = tour,
            ) { PremiseTourUi() }
        )
    } else {
        Logger.debug("Premise tour url is empty")
    }
    // The compass section embeds PremiseCompassUi for this premise, and its title is what the
    // click handler matches.
    if (compass.isNotEmpty()) {
        add(
            GallerySection.ImageSection(
                    title = ComposeTextContainer.ResourceContainer(CharacteristicLabels.compass),
                    identifier = compass,
            ) { PremiseCompassUi(premiseId) }
        )
    } else {
        Logger.debug("Premise compass url is empty or feature is disabled")
    }
    // The window-view section embeds showWindowView, and its title routes clicks to showMarker.
    if (windows.isNotEmpty()) {
        add(
            GallerySection.ImageSection(
                    title = ComposeTextContainer.ResourceContainer(CharacteristicLabels.windowView),
                    identifier = windows,
            ) { showWindowView(premiseId) }
        )
    } else {
        Logger.debug("Premise window view url is empty")
    }
}
