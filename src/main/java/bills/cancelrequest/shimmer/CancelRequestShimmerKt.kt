/*
 * Shows a loading placeholder for the cancel-request screen. A Scaffold keeps the real toolbar,
 * built from the passed title and back callback, in its top bar. Two button placeholders sit in
 * the bottom bar, and one radio-option placeholder fills the body. The body Box applies the
 * Scaffold's padding so the placeholder stays clear of both bars.
 */
package bills.cancelrequest.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.WidthSpacer
import uikit.composition.spacerShimmer

@Composable
fun shimmer(name: String, onBackClick: () -> Unit,) {
    // Using the system bar insets as content insets adds the status and navigation bar heights to
    // the padding handed to the body.
    Scaffold(
        topBar = { renderToolbar(name, onBackClick) },
        bottomBar = { buttonsShimmer() },
        contentWindowInsets = WindowInsets.systemBars
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues)
        ) {
            radioShimmer()
        }
    }
}

@Composable
internal fun radioShimmer() {
    // The arrangement and alignment are passed by position, so they set the horizontal arrangement
    // and the vertical alignment.
    Row(
        modifier = Modifier,
        Arrangement.Start,
        Alignment.Top,
    ) {
        // The 24dp circle stands in for the radio button, followed by a 12dp gap and a 250x16dp
        // bar for its label. With top alignment the bar lines up with the top of the circle rather
        // than its centre.
        spacerShimmer(
            modifier = Modifier.size(
                size = 24.dp,
            ),
            shape = CircleShape,
        )
        WidthSpacer(
            width = 12.dp,
        )
        spacerShimmer(
            width = 250.dp,
            height = 16.dp,
        )
    }
}

@Composable
internal fun buttonsShimmer() {
    // Two 44dp bars with an 8dp gap inside 20dp padding give a bottom bar 20+44+8+44+20 = 136dp
    // tall.
    Column(
        modifier = Modifier.padding(
            all = 20.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(
            space = 8.dp,
        ),
        horizontalAlignment = Alignment.Start
    ) {
        spacerShimmer(
            modifier = Modifier.fillMaxWidth().height(
                height = 44.dp,
            )
        )
        spacerShimmer(
            modifier = Modifier.fillMaxWidth().height(
                height = 44.dp,
            )
        )
    }
}
