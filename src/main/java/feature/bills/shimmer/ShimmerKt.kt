/*
 * Builds shimmer placeholders from BrushBox shapes and ShimmerText rows whose brushes come from
 * ShimmerBrushes. MainShimmer puts a 24 dp top gap over three ShimmerItem blocks. Each block is a
 * short bar above a raised card filled by ShimmerBrushes.itemContent(). The private title and
 * footer rows can only be reached through the lowercase wrappers at the end.
 */
package feature.bills.shimmer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.html.BrushBox
import app.html.VerticalSpacer
import theme.AppTheme
import app.ui.text.ShimmerText

@Composable
private fun FooterShimmer() {
    ShimmerText(
        title = ShimmerBrushes.footerStart(),
        subtitle = ShimmerBrushes.footerMiddle(),
        trailing = ShimmerBrushes.footerEnd(),
    )
}

@Composable
fun HeaderShimmer() {
    BrushBox(
        modifier = Modifier
            .padding(20.dp)
            .fillMaxWidth()
            .height(70.dp),
        shape = AppTheme.shapes.card,
    )
}

@Composable
fun IconShimmer() {
    BrushBox(
        modifier = Modifier.size(45.dp),
        shape = CircleShape,
    )
}

@Composable
fun MainShimmer() {
    Column(Modifier) {
        VerticalSpacer(24.dp)
        // This count sets how many placeholder blocks MainShimmer draws.
        repeat(3) {
            ShimmerItem()
        }
    }
}

@Composable
fun ShimmerItem() {
    Column(Modifier) {
        // A fixed 180 by 20 dp bar, inset 20 dp so it lines up with the card below.
        BrushBox(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            width = 180.dp,
            height = 20.dp,
        )

        VerticalSpacer(16.dp)

        // Padding follows fillMaxWidth, so the drawn card is inset 20 dp on each side of the full
        // width.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 20.dp),
            shape = AppTheme.shapes.card,
            color = AppTheme.colors.cardBackground,
            elevation = 4.dp,
            content = ShimmerBrushes.itemContent(),
        )

        VerticalSpacer(16.dp)
    }
}

@Composable
private fun TitleShimmer() {
    ShimmerText(
        leading = ShimmerBrushes.titleStart(),
        title = ShimmerBrushes.titleMiddle(),
        subtitle = ShimmerBrushes.titleEnd(),
    )
}

@Composable
fun titleShimmer() = TitleShimmer()

@Composable
fun footerShimmer() = FooterShimmer()
