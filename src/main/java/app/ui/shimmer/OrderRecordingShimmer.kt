package app.ui.shimmer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.spacerShimmer

/**
 * The source form of OrderRecordingShimmerKt.java (the same class compiled, whose calls take Compose's
 * inline-class parameters under names Java can't call): the banner's 60 dp placeholder while the
 * section loads.
 */
@Composable
fun OrderRecordingShimmer() {
    spacerShimmer(
        modifier = Modifier.padding(20.dp).fillMaxWidth(),
        height = 60.dp,
        shape = RoundedCornerShape(24.dp),
    )
}
