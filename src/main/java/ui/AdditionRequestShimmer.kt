/*
 * Draws a loading placeholder for the addition requests list. It shows a title bar, then two
 * request rows, each with an avatar-and-name row above a pair of button placeholders. The shapes
 * are built from shimmering spacers.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.HeightSpacer
import uikit.composition.WidthSpacer
import uikit.composition.spacerShimmer

@Composable
private fun AdditionRequestShimmer() {
    // This composable has no layout of its own, so the caller's Column stacks the user row above
    // the buttons row.
    UserShimmer()
    ButtonsShimmer()
}

@Composable
fun AdditionRequestsColumnShimmer() {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeightSpacer(20.dp)
        spacerShimmer(width = 200.dp, height = 23.dp)
        HeightSpacer(16.dp)
        repeat(2) {
            AdditionRequestShimmer()
            HeightSpacer(16.dp)
        }
    }
}

@Composable
private fun ButtonsShimmer() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // 60dp equals the 48dp avatar plus the 12dp gap in UserShimmer, so the button placeholders
        // line up under the name placeholder.
        WidthSpacer(60.dp)
        spacerShimmer(width = 81.dp, height = 28.dp)
        WidthSpacer(8.dp)
        spacerShimmer(width = 81.dp, height = 28.dp)
    }
}

@Composable
private fun UserShimmer() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        spacerShimmer(width = 48.dp, height = 48.dp, shape = CircleShape)
        WidthSpacer(12.dp)
        // weight(1f) makes the name placeholder fill whatever Row width is left after the avatar
        // and the gap.
        spacerShimmer(
            height = 20.dp, modifier = Modifier.weight(1f),
        )
    }
}
