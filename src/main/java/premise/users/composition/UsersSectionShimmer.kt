/*
 * Draws a loading placeholder for a users list: three sections, each a title bar over two rows of
 * round avatar plus text bar, built from nested stateless composables.
 */
package premise.users.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import uikit.composition.HeightSpacer
import uikit.composition.WidthSpacer
import uikit.composition.spacerShimmer

@Composable
fun UserSectionShimmer() {
    Column(
        modifier = Modifier
            .padding(
                horizontal = 20.dp,
                vertical = 32.dp
            ),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The 32dp spacing here adds to each item's own leading 32dp HeightSpacer, so sections sit
        // 64dp apart.
        repeat(3) { UserSectionItemShimmer() }
    }
}

@Composable
private fun UserSectionItemShimmer() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeightSpacer(32.dp)
        spacerShimmer(
            width = 200.dp,
            height = 23.dp
        )
        // Each user row is preceded by 16dp, giving 16dp under the title bar and between the two
        // rows.
        repeat(2) {
            HeightSpacer(16.dp)
            UserShimmer()
        }
    }
}

@Composable
private fun UserShimmer() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        spacerShimmer(
            width = 48.dp,
            height = 48.dp,
            shape = CircleShape
        )
        WidthSpacer(12.dp)
        // weight(1f) lets this text bar fill the row width left after the 48dp avatar and the 12dp
        // gap.
        spacerShimmer(
            modifier = Modifier.weight(1f),
            height = 20.dp,
        )
    }
}
