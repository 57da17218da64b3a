package talnetix.section

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.spacerShimmer

/**
 * The 3d-tour section while its data loads: a shimmer the size of the section's image
 * (written for `TalneTixSection`, which names it and no file held it).
 */
@Composable
internal fun TalneTixSectionLoading() {
    spacerShimmer(Modifier.fillMaxWidth().height(200.dp))
}
