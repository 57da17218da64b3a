package app.topup.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.ThemeShapes
import uikit.composition.spacerShimmer

/** Placeholder of [lines] lines of text while the payment method's description loads. */
@Composable
fun textShimmer(lines: Int) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        repeat(lines) {
            spacerShimmer(modifier = Modifier.fillMaxWidth(), height = 16.dp, shape = ThemeShapes.shimmer)
        }
    }
}

/** Placeholder of the row of bank logos (40 dp each, as PayLogos draws them). */
@Composable
fun imagesShimmer() {
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        repeat(4) { spacerShimmer(width = 40.dp, height = 40.dp, shape = ThemeShapes.shimmer) }
    }
}
