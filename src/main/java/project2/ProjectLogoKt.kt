/*
 * Draws a logo in a fixed 122 by 61 dp box, and because padding comes before size it takes up 154
 * by 93 dp in all.
 */
package project2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun projectLogo(
    logo: String
) {
    AsyncImage(
        model = logo,
        contentDescription = null,
        modifier = Modifier
            .padding(16.dp)
            .size(width = 122.dp, height = 61.dp)
    )
}
