package app.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import uikit.composition.spacerShimmer

/**
 * Draws one shimmer placeholder bar in place of the renovation banner.
 */
@Composable
fun renovationShimmer() {
    spacerShimmer(
        Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(horizontal = 20.dp)
            .height(100.dp),
        null,
        null,
        RoundedCornerShape(4.dp),
    )
}
