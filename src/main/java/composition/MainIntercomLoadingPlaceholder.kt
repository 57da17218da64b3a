package composition

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.Shimmer

/**
 * What the intercom section (MainIntercomSection) shows while the main intercom loads: a shimmer of
 * the intercom cell's size.
 */
@Composable
internal fun LoadingPlaceholder() {
    Shimmer(modifier = Modifier.fillMaxWidth().height(56.dp))
}
