/*
 * Draws a loading placeholder with the card's outer styling: the same width rule, 20 dp inset,
 * shadow and sheet background. Inside are shimmer blocks in place of the image, title, body and
 * footer. It takes no data and handles no clicks, and it always shows the footer block, even
 * though the real card shows its footer only with a secondary handler.
 */
package ui.projectcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import theme.themeShapes
import uikit.R
import uikit.composition.Shimmer

@Composable
private fun BodyShimmer() = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 12.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalAlignment = Alignment.Start,
) {
    Shimmer(modifier = Modifier.fillMaxWidth().height(18.dp))
    Shimmer(modifier = Modifier.fillMaxWidth().height(18.dp))
}

@Composable
private fun TitleShimmer() = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 12.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalAlignment = Alignment.Start,
) {
    Shimmer(modifier = Modifier.fillMaxWidth().height(25.dp))
    Shimmer(modifier = Modifier.fillMaxWidth().height(18.dp))
}

@Composable
fun ProjectCardShimmer(isSelected: Boolean = true) {
    val cardSizeModifier = when {
        isSelected -> Modifier.width(dimensionResource(R.dimen.project_card_width))
        else -> Modifier.fillMaxWidth()
    }
    val colors = AppTheme.colors
    Column(modifier = Modifier
        .padding(horizontal = 20.dp)
        .shadow(elevation = 12.dp,
            spotColor = colors.shadow.copy(alpha = 0.05f))
        .then(cardSizeModifier)
        .background(color = colors.surface, shape = themeShapes.sheetShape.sheet),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Same 260 dp height as the cover image in ProjectCardImage.
        Shimmer(modifier = Modifier.fillMaxWidth().height(260.dp))
        TitleShimmer()
        // Unlike the card's dividers, these have no horizontal inset and span the full card width.
        Divider(modifier = Modifier.fillMaxWidth(),
            color = colors.divider)
        BodyShimmer()
        Divider(modifier = Modifier.fillMaxWidth(),
            color = colors.divider)
        // Padding is applied before height, so the 24 dp bar sits in a 48 dp slot with 12 dp above
        // and below it.
        Shimmer(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp).height(24.dp))
    }
}
