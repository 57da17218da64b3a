package image

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import project2.projectLogo
import ui.theme2.ThemeShapes

/**
 * One page of the project page's gallery (written for `CardSectionGallery`, which names it and no
 * file held it): the image, the project's logo over it where given, a tap reporting the image.
 */
@Composable
fun projectInfoImage(image: String, logo: String?, onClick: (String) -> Unit) = Box(
    modifier = Modifier.clickable { onClick(image) },
    contentAlignment = Alignment.Center,
) {
    AsyncImage(
        model = image,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().height(260.dp).clip(ThemeShapes.sheetShape.sheet),
        contentScale = ContentScale.Crop,
    )
    logo?.let { projectLogo(it) }
}
