/*
 * Provides bottom bar slots for info pages, each a composable ColumnScope lambda that receives a
 * Modifier.
 */
package app.zenririx

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object InfoPageComposables {
    val emptyBottomBar: @Composable ColumnScope.(Modifier) -> Unit = { _ ->
    }

    val otherEmptyBottomBar: @Composable ColumnScope.(Modifier) -> Unit = { _ ->
    }

    /**
     * Forwards the given modifier to the mock preview buttons.
     */
    val previewButtonsBottomBar: @Composable ColumnScope.(Modifier) -> Unit = { modifier ->
        callMockPreviewButtons(modifier)
    }
}
