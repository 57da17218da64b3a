/*
 * Shows gallery sections as a swipeable carousel with a row of title chips beneath it, both driven
 * by one outer pager state. Each outer page resolves to a section: chip sections get their own
 * inner image pager, and image sections render caller content inside a clickable box. The outer
 * pager's current page picks the active chip. A chip click scrolls the outer pager first and then
 * reports the section index, with item 0, to the caller. Image and box clicks report the section,
 * its title text and either the image URL or the section identifier.
 */
package ui.galleries

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ui.chips.ButtonState
import ui.chips.Chip
import coil.compose.AsyncImage
import coil.request.ImageRequest
import gallery.GallerySection
import gallery.GallerySectionPosition
import kotlinx.coroutines.launch
import logging.Logger
import coil.decode.SvgDecoder
import app.uikit.ComposeTextContainer
import ui.theme2.AppTheme

/**
 * Composes the section pager and chip row stacked in a fixed 360 dp column, with looping off by
 * default.
 */
@Composable
fun galleries(
    modifier: Modifier = Modifier,
    sections: List<GallerySection>,
    position: GallerySectionPosition,
    onChipClicked: (GallerySectionPosition, String) -> Unit,
    onImageClicked: (GallerySection, String, String) -> Unit,
    isLooping: Boolean = false

) {
    val brandsHorizontalPagerScope = rememberCoroutineScope()
    val sectionRecyclerViewItemCount = sections.size
    // Counts one slot per image of a chip section and one per image section; a chip section with 3
    // images plus one image section gives 4. Looping is only switched on when this exceeds 1.
    val borderRecyclerViewItemCount = sections.sumOf {
        when (it) {
            is GallerySection.ChipSection -> it.images.size
            is GallerySection.ImageSection2, is GallerySection.ImageSection -> 1
        }
    }
    // Starts on the caller's section index.
    val dotPagerState = rememberPagerState(
        initialPage = position.sectionIndex,
        pageCount = {
            // A looping pager gets a virtually endless page count
            if (isLooping && borderRecyclerViewItemCount > 1) {
                // The modulo in the page content maps these huge page numbers back onto real
                // sections.
                Int.MAX_VALUE
            } else {
                sectionRecyclerViewItemCount
            }
        }
    )
    // Read during composition, so each change of current page recomposes the pages and the chip
    // row.
    val innerBorderedLazyRowPosition = dotPagerState.currentPage
    val horizontalPagerModifier = Modifier
        .fillMaxSize()
        .padding(top = 20.dp)

    // Runs in the remembered scope because scrollToPage suspends, and the caller is told only
    // after the jump, with the item index reset to 0. The index is a section index, so in looping
    // mode the pager jumps to that low page number.
    fun onSectionChipClicked(index: Int, brandId: String) = brandsHorizontalPagerScope.launch {
        dotPagerState.scrollToPage(index)
        onChipClicked(GallerySectionPosition(index, 0), brandId)
    }

    Column(
        modifier = modifier.height(360.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weight gives the pager whatever column height the chip row leaves.
        HorizontalPager(
            state = dotPagerState,
            modifier = Modifier.weight(1f),
            pageContent = { page ->
                val sectionRecyclerViewPosition = if (isLooping) {
                    // With 3 sections, page 7 maps to section 1.
                    page % sectionRecyclerViewItemCount
                } else {
                    page
                }
                val direction = when  {
                    // A page left of the current one is the neighbour reached by swiping back, so
                    // its inner gallery shows its last image; a page to the right shows its first
                    // image; the current page keeps its own position.
                    innerBorderedLazyRowPosition > page -> ScrollDirection.TO_LAST
                    innerBorderedLazyRowPosition < page -> ScrollDirection.TO_FIRST
                    else -> null
                }
                when (val section = sections[sectionRecyclerViewPosition]) {
                    is GallerySection.ChipSection -> {
                        // Each chip section keeps its own inner pager state, starting at the
                        // caller's item index.
                        gallery(
                            indexUpdate = direction,
                            itemIndex = position.itemIndex,
                            section = section,
                            modifier = horizontalPagerModifier,
                            onImageClicked = onImageClicked
                        )
                    }

                    is GallerySection.ImageSection -> {
                        customImage(
                            section = section,
                            identifier = section.identifier,
                            onImageClicked = onImageClicked,
                            modifier = horizontalPagerModifier,
                            content = section.content
                        )
                    }
                    is GallerySection.ImageSection2 -> {
                        customImage(
                            section = section,
                            identifier = section.identifier,
                            onImageClicked = onImageClicked,
                            modifier = horizontalPagerModifier,
                            content = section.content
                        )
                    }
                }
            }
        )
        // One chip per section, in section order, so chip index equals section index.
        val brands = sections.map { it.title.getTextValue() }
        chipsLazyRow(
            brands,
            when {
                // Folds the looping page back into the chip range; with 4 sections and current
                // page 9 the active chip is 1. The size check avoids a modulo by zero.
                sections.size > 0 -> (innerBorderedLazyRowPosition % sections.size)
                else -> 0
            },
            ::onSectionChipClicked
        )
    }
}

/**
 * Pages through one chip section's images and jumps to an end when told which side of the current
 * outer page it sits on.
 */
@Composable
private fun gallery(
    indexUpdate: ScrollDirection?,
    itemIndex: Int,
    section: GallerySection.ChipSection,
    modifier: Modifier,
    onImageClicked: (GallerySection, String, String) -> Unit
) {
    // The item index only sets the starting page; later moves come from the direction effect or
    // from user swipes.
    val pagerState = rememberPagerState(initialPage = itemIndex, pageCount = { section.images.size })
    // Keyed on the direction, so the inner pager is repositioned only when its side relative to
    // the current outer page changes, not on every recomposition.
    LaunchedEffect(indexUpdate) {
        val newPosition = when (indexUpdate) {
            // With 5 images this scrolls to page 4.
            ScrollDirection.TO_LAST -> (section.images.size - 1)
            ScrollDirection.TO_FIRST -> 0
            else -> null
        }
        Logger.log("[Reset section on chip click] Gallery section new position is: $newPosition")
        newPosition?.let {
            pagerState.scrollToPage(it)
        }
    }
    HorizontalPager(
        state = pagerState,
        pageContent = { index ->
            val url = section.images[index]
            val sectionName = section.title.getTextValue()
            val itemClick = {
                onImageClicked(section, sectionName, url)
            }
            galleryItem(
                imageUrl = url,
                modifier = modifier,
                itemClick = itemClick
            )
        }
    )
}

@Composable
private fun galleryItem(
    imageUrl: String,
    modifier: Modifier,
    itemClick: () -> Unit
) {
    // Each URL is loaded with the SVG decoder factory set on the request. The clickable comes
    // before the caller's modifier, so the click area and ripple also cover the padding that
    // modifier adds.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .decoderFactory(SvgDecoder.Factory())
            .build(),
        contentDescription = null,
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { itemClick() }
            )
            .then(modifier),
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun chipsLazyRow(brands: List<String>, position: Int, chipsClick: (Int, String) -> Unit) {
    val chipsLazyRowState = rememberLazyListState()
    // Runs whenever the active chip changes. On the first run there is no layout info yet, so
    // start and end are both 0 and the row scrolls.
    LaunchedEffect(key1 = position, block = {
        val visibleItemsIndexes = chipsLazyRowState.layoutInfo.visibleItemsInfo
        val visibleItemStart = visibleItemsIndexes.firstOrNull()?.index ?: 0
        val visibleItemEnd = visibleItemsIndexes.lastOrNull()?.index ?: 0
        if (visibleItemStart < position && position < visibleItemEnd) {
            // The check is strict, so a chip at either visible edge still triggers a scroll.
            Logger.log("Active chip is already visible")
        } else {
            // Scrolls so the chip before the active one leads the row; position 5 scrolls to item
            // 4, and position 0 stays at item 0.
            val scrollItemIndex = (position - 1).takeIf { it >= 0 } ?: 0
           chipsLazyRowState.scrollToItem(scrollItemIndex)
        }
    })

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = chipsLazyRowState,
        contentPadding = PaddingValues(20.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        content = {
           chipsLazyRowContent(brands, position, chipsClick)
        }
    )
}

private fun LazyListScope.chipsLazyRowContent(
    brands: List<String>,
    position: Int,
    chipsClick: (Int, String) -> Unit
) {
    // The index marks the chip active when it equals position, and the same index is handed back
    // on click.
    itemsIndexed(brands) { value, brandName ->
        Chip(
            text = ComposeTextContainer.StringContainer(brandName),
            chipStatus = if (value == position) ButtonState.ACTIVE else ButtonState.NORMAL,
            backgroundColor = AppTheme.colors.primary,
            onClick = { chipsClick(value, brandName) }
        )
    }
}

@Composable
private fun customImage(
    section: GallerySection,
    identifier: String,
    onImageClicked: (GallerySection, String, String) -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    val sectionName = section.title.getTextValue()
    // Passes the section identifier where chip sections pass an image URL, so the callback's third
    // argument depends on the section type.
    val individualBorderClick = {
        onImageClicked(section, sectionName, identifier)
    }
    // As with gallery items, the clickable sits outside the caller's modifier, and the content is
    // centered inside the box.
    Box(
        modifier = Modifier.clickable(
            interactionSource = remember {
                MutableInteractionSource()
            },
            indication = ripple(),
            onClick = individualBorderClick
        ).then(modifier),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
