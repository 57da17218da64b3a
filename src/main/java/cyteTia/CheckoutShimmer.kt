/*
 * Draws a loading placeholder for the checkout screen: a Scaffold with the real toolbar and back
 * action, plus shimmer blocks where the caption, one content row and the bottom bar will appear.
 * The toolbar title is one of two resource ids chosen by isPrimary, and every shimmer block uses
 * the theme's sheet placeholder shape.
 */
package cyteTia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.debt.checkout.ChargeType
import ui.theme2.ThemeShapes
import uikit.composition.spacerShimmer

@Composable
internal fun checkoutShimmer(
    isPrimary: Boolean,
    onBackClick: () -> Unit
) {
    val titleRes =
        if (isPrimary) {
            ChargeType.primaryTitle
        } else {
            ChargeType.singleTitle
        }

    val title = stringResource(titleRes)

    // shimmerItem is used for both the bottom bar and the body row, so those two placeholders look
    // the same.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            Toolbar(title, onBackClick = onBackClick)
        },
        bottomBar = { shimmerItem() }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            shimmerCaption()
            shimmerItem()
        }
    }
}

@Composable
internal fun shimmerCaption() {
    spacerShimmer(
        width = 200.dp,
        height = 32.dp,
        shape = ThemeShapes.sheetShape.placeholder
    )
}

@Composable
internal fun shimmerItem() {
    // Takes the full width of its parent, unlike the fixed 200 dp caption block.
    spacerShimmer(
        modifier = Modifier.fillMaxWidth().height(24.dp),
        shape = ThemeShapes.sheetShape.placeholder
    )
}
