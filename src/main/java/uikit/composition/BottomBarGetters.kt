/*
 * Wraps caller-supplied composable content in a full-width bottom bar that centers it, casts a
 * 40dp shadow, fills with the theme's primary color, and pads it horizontally from a dimension
 * resource and vertically by fixed amounts.
 */
package uikit.composition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import uikit.R

/**
 * Returns a lambda rather than composing directly, so the resource and theme lookups happen only
 * when the caller invokes it during composition.
 */
fun getBottomBarBox(content: @Composable () -> Unit): @Composable () -> Unit = {
    val horizontalPadding = PaddingValues(horizontal = dimensionResource(R.dimen.horizontal_padding))

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(elevation = 40.dp)
            .background(color = AppTheme.colors.primary)
            .padding(horizontalPadding)
            .padding(top = 12.dp, bottom = 32.dp),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
