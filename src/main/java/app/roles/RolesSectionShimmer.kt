/*
 * Draws placeholder rows for a roles list while the real content is absent, using uikit shapes
 * sized in dp, with no parameters or state.
 */
package app.roles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.spacerShimmer
import uikit.composition.HorizontalSpacer

@Composable
fun RolesShimmer() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The count is fixed at three, whatever the real number of roles.
        repeat(3) {
            RoleShimmer()
        }
    }
}

@Composable
private fun RoleShimmer() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        spacerShimmer(width = 48.dp, height = 48.dp, shape = CircleShape)
        HorizontalSpacer(16.dp)
        // As the last child of the Row, it takes the width left after the 48 dp circle and 16 dp
        // gap.
        spacerShimmer(modifier = Modifier.fillMaxWidth(), height = 20.dp)
    }
}
