/*
 * Shows a project image cropped into a near-square frame, with an optional logo drawn over its
 * top-left corner. Taps are passed back to the caller with the same image string. While the image
 * loads, it uses the shared placeholder from ProjectInfoImageSingletons, which has the same ratio
 * and clip.
 */
package project2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage
import ui.theme2.ThemeShapes

@Composable
fun projectInfoImage(
    image: String,
    logo: String? = null,
    onClick: ((String) -> Unit)? = null
) {
    val interactionSource = remember { MutableInteractionSource() }
    // When onClick is null the clickable is disabled, so there is no ripple and no tap handling.
    Box(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(),
            enabled = onClick != null,
            onClick = { onClick?.invoke(image) }
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // A ratio of 0.95 makes a 400 dp wide image about 421 dp tall, and the shimmer matches it
        // so the layout does not jump.
        SubcomposeAsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.95f)
                .clip(ThemeShapes.sheetShape.imageShape),
            loading = ProjectInfoImageSingletons.loadingContent,
            contentScale = ContentScale.Crop
        )
        // The logo sits over the image at TopStart because the Box stacks its children.
        if (logo != null) {
            projectLogo(logo)
        }
    }
}
