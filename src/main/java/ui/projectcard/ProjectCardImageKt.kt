/*
 * Shows a project card's header: a 260 dp cover image with a shimmer while it loads, the logo, and
 * an accent tag in the lower left when a minimum rate is given. Box children stack in call order,
 * so later ones are drawn above the image.
 */
package ui.projectcard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import uikit.R
import ui.theme2.AppTheme
import theme.themeShapes
import project2.projectLogo
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import uikit.composition.Shimmer

@Composable
internal fun ProjectCardImage(
    image: String,
    logo: String,
    minRateOffers: Float?,
) = Box(Modifier, contentAlignment = Alignment.TopStart) {
    // Crop fills the full width and height without letterboxing, and the clip uses the card's
    // sheet shape.
    SubcomposeAsyncImage(
        model = image,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(260.dp)
            .clip(themeShapes.sheetShape.sheet),
        loading = { Shimmer(modifier = Modifier.fillMaxSize()) },
        contentScale = ContentScale.Crop,
    )
    projectLogo(logo)
    // A null rate leaves out the tag entirely.
    minRateOffers?.let { ProjectTag(it) }
}

@Composable
private fun BoxScope.ProjectTag(
    minRateOffers: Float,
) {
    val modifier = Modifier
        .padding(16.dp)
        .align(Alignment.BottomStart)
    val text = stringResource(R.string.project_card_min_rate, minRateOffers)

    val colors = AppTheme.colors
    Tag(text = text,
        tagStyle = ChipIconStyle.NoIcon,
        color = colors.accent,
        textColor = colors.onAccent,
        textStyle = AppTheme.typography.caption,
        modifier = modifier,
        cornerRadius = 4.dp)
}
