/*
 * Stacks three spacerShimmer blocks in a column with 12 dp gaps inside 20 dp side padding: a fixed
 * 200 by 40 dp block with the large shape, then two full-width blocks of 200 dp and 68 dp height
 * with the small shape.
 */
package debt.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.spacerShimmer
import ui.theme2.appShapes

/**
 * Takes no parameters, so the layout never depends on data.
 */
@Composable
fun DebtSectionShimmer() {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Only this block has a fixed width; the other two span the width left after the side
        // padding.
        spacerShimmer(
            width = 200.dp,
            height = 40.dp,
            shape = appShapes.shapes.large
        )
        spacerShimmer(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            shape = appShapes.shapes.small
        )
        spacerShimmer(
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp),
            shape = appShapes.shapes.small
        )
    }
}
