package app.offer.composition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.spacerShimmer

/** The offer's text while it loads: one shimmering block inside the screen's [padding]. */
@Composable
fun BannerShimmer(padding: PaddingValues) {
    spacerShimmer(modifier = Modifier.padding(padding).padding(20.dp).fillMaxWidth().height(240.dp))
}
