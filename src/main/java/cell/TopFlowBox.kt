/*
 * Draws caller content on an elevated card that floats over a card-coloured panel with rounded top
 * corners, below the top system bar. The panel's height follows the content: the Surface reports
 * its measured height, which is stored in state and applied to the backdrop on the next
 * recomposition.
 */
package cell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.network3.convertUnit
import ui.theme2.AppTheme

@Composable
fun TopFlowBox(topContent: @Composable () -> Unit) {
    // Density is read during composition and captured, because the onSizeChanged callback runs
    // outside composition.
    val density = LocalDensity.current
    // Starts at zero, so the backdrop has no height until the content has first been measured.
    var heightDp by remember { mutableStateOf(0.dp) }
    val windowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .windowInsetsPadding(windowInsets)
    ) {

        val cardColor = AppTheme.colors.card

        // Card-coloured backdrop below the top offset, as tall as the measured content
        Box(
            modifier = Modifier
                .padding(top = 56.dp)
                .background(
                    color = cardColor,
                    shape = RoundedCornerShape(
                        topStart = 12.dp,
                        topEnd = 12.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .height(heightDp)
                .fillMaxWidth()
        )

        // The Surface starts 28dp down and the backdrop 56dp down, so with equal heights the
        // backdrop reaches 28dp below the card. For example, content 100dp tall puts the card at
        // 28–128dp and the backdrop at 56–156dp, drawn beneath it.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp, start = 20.dp, end = 20.dp)
                .onSizeChanged {
                    val heightPx = it.height
                    heightDp = density.convertUnit(heightPx).dp
                },
            elevation = 4.dp,
            color = cardColor,
        ) {
            topContent()
        }
    }
}
