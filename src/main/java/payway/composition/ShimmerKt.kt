/*
 * Builds a static placeholder screen: a Scaffold with the shared PayWayToolbar on top, one
 * full-width shimmer bar in the bottom bar and one shimmering radio-like row in the body. The only
 * live input is onBackClick, which goes straight to the toolbar; the private helpers take no
 * parameters.
 */
package payway.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.HeightSpacer
import uikit.composition.Shimmer
import stack.BottomStack

@Composable
internal fun Shimmer(
    onBackClick: () -> Unit
) {
    // The Scaffold uses system-bar insets, and its content padding goes to the Column, so the row
    // sits between the toolbar and the bottom bar.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            PayWayToolbar(
                onBackClick = onBackClick
            )
        },
        bottomBar = {
            ButtonsShimmer()
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            RadioShimmer()
        }
    }
}

@Composable
private fun ButtonsShimmer() {
    BottomStack(
        modifier = Modifier.padding(20.dp)
    ) {
        // Calls the uikit Shimmer, not this file's one, because only the imported overload takes a
        // modifier.
        Shimmer(modifier = Modifier.fillMaxWidth())
    }
}

@Composable
private fun RadioShimmer() {
    Row(
        modifier = Modifier.padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A circle stands in for the radio button and a wide thin bar for its label, separated by
        // a fixed gap.
        Shimmer(
            modifier = Modifier.size(24.dp),
            shape = CircleShape
        )

        Spacer(modifier = Modifier.width(12.dp))

        Shimmer(modifier = Modifier.size(250.dp, 16.dp))
    }
}
