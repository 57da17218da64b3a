/*
 * Fills the space the caller's modifier gives with one line of centred body text, shown instead of
 * a live map.
 */
package ru.dgis.sdk.compose.map.internal

import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun MapComposablePlaceholder(
    modifier: Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "2GIS Map",
            style = MaterialTheme.typography.body1
        )
    }
}
