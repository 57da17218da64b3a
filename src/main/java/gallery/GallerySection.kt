package gallery

import androidx.compose.runtime.Composable
import app.uikit.ComposeTextContainer

/**
 * One section of a premise's gallery pager, named by its chip: a row of images, or one page whose
 * content the section draws itself (identifier is what a tap on it hands back).
 */
sealed class GallerySection {
    abstract val title: ComposeTextContainer

    data class ChipSection(
        override val title: ComposeTextContainer,
        val images: List<String>,
    ) : GallerySection()

    class ImageSection(
        override val title: ComposeTextContainer,
        val identifier: String,
        val content: @Composable () -> Unit,
    ) : GallerySection()

    class ImageSection2(
        override val title: ComposeTextContainer,
        val identifier: String,
        val content: @Composable () -> Unit,
    ) : GallerySection()
}

/**
 * The shown section and the image shown inside it.
 */
data class GallerySectionPosition(val sectionIndex: Int, val itemIndex: Int)
