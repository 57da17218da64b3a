/*
 * Draws a loading placeholder shaped like the document screen: two short bars and one tall
 * full-width block, stacked in a column inset by the scaffold padding plus 20 dp. Every block is a
 * BrushBox with the theme's medium shape.
 */
package userdocs.presentation.composition

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.html.BrushBox
import app.html.VerticalSpacer
import theme.AppTheme

@Composable
fun UserGalleNexShimmer(paddingValues: PaddingValues) {
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(20.dp)
    ) {
        // The 46 dp and 24 dp bars hold the places of the headline and badge rows, and the 12 dp
        // and 28 dp spacers match the gaps in the content layout.
        BrushBox(
            modifier = Modifier.height(46.dp).width(250.dp),
            shape = AppTheme.shapes.medium
        )

        VerticalSpacer(12.dp)

        BrushBox(
            modifier = Modifier.height(24.dp).width(100.dp),
            shape = AppTheme.shapes.medium
        )

        VerticalSpacer(28.dp)


        // Large shimmer Box instead of HtmlContent during loading
        BrushBox(
            modifier = Modifier
                .height(300.dp)
                .fillMaxWidth(),
            shape = AppTheme.shapes.medium
        )
    }
}
