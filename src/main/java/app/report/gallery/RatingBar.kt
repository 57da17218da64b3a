/*
 * Draws a row of stars for a rating value. Stars up to the integer part are tinted active, and the
 * next star is partly filled when there is a fractional part. The remaining stars are tinted
 * disabled. A partial star places a clipped active star over a disabled one. Full and empty stars
 * pass their 1-based rank to onStarSelected when tapped.
 */
package app.report.gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.uikit.AppIcons
import ui.theme2.AppTheme

@Composable
private fun PartialStar(fraction: Float, starPadding: Dp) {
    val colors = AppTheme.getColors()
    // Both icons are aligned top-start, so the clipped active star covers the left fraction of the
    // disabled star beneath it.
    Box(contentAlignment = Alignment.TopStart) {
        Icon(
            painter = painterResource(AppIcons.star),
            contentDescription = null,
            modifier = Modifier.size(starPadding),
            tint = colors.iconDisabled,
        )
        // clip = true is needed to cut the layer to FractionalRectShape; without it, the whole
        // active star would show.
        Box(
            modifier = Modifier.graphicsLayer(shape = FractionalRectShape(fraction), clip = true),
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                painter = painterResource(AppIcons.star),
                contentDescription = null,
                modifier = Modifier.size(starPadding),
                tint = colors.iconActive,
            )
        }
    }
}

@Composable
internal fun StarRatingBar(
    rating: Float,
    starPadding: Dp,
    starCount: Int = 5,
    onStarSelected: (Int) -> Unit = {},
    enabled: Boolean = true,
) {
    val colors = AppTheme.getColors()
    val colorOn = colors.iconActive
    val colorOff = colors.iconDisabled

    // For a rating of 3.4, fullStars is 3 and fraction is about 0.4. Stars 1 to 3 are active, star
    // 4 is about 40% filled, and star 5 is empty.
    val fullStars = rating.toInt()
    val fraction = rating % 1f

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        repeat(starCount) { index ->
            val starRank = index + 1
            // Keyed on the callback and the rank, so the same click lambda is reused across
            // recompositions until either one changes.
            val clickable = remember(onStarSelected, starRank) { { onStarSelected(starRank) } }
            // Stars accept clicks only while enabled is true.
            when {
                starRank <= fullStars -> Icon(
                    painter = painterResource(AppIcons.star),
                    contentDescription = null,
                    modifier = Modifier.size(starPadding).clickable(enabled, onClick = clickable),
                    tint = colorOn,
                )
                // Only the star right after the full ones can be partial. For a whole rating such
                // as 3.0, fraction is 0 and that star goes to the empty branch.
                starRank == fullStars + 1 && fraction != 0f ->
                    PartialStar(fraction, starPadding)
                else -> Icon(
                    painter = painterResource(AppIcons.star),
                    contentDescription = null,
                    modifier = Modifier.size(starPadding).clickable(enabled, onClick = clickable),
                    tint = colorOff,
                )
            }
        }
    }
}
