/*
 * Shimmer placeholder layout: two full-width 20.dp spacerShimmer bars separated by a themed
 * divider, inside a column with 20.dp padding.
 */
package settings.lorratec.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.spacerShimmer
import ui.theme2.AppTheme

@Composable
private fun Line() {
    // The 16.dp above and below the divider put 32.dp plus the divider's own thickness between the
    // two bars.
    Divider(
        modifier = Modifier.padding(
            vertical = 16.dp
        ),
        color = AppTheme.colors.divider
    )
}

@Composable
fun SettingsLorratecShimmer() {

    // Padding comes before fillMaxSize, so the content is inset 20.dp on every side.
    Column(
        modifier = Modifier
            .padding(20.dp)
            .fillMaxSize()
    ) {

        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 20.dp,
        )
        Line()
        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 20.dp,
        )

    }

}
