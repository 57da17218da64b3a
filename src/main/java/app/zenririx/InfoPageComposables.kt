package app.zenririx

import androidx.compose.foundation.layout.ColumnScope as g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * All three slots take a Modifier; only the third draws anything.
 */
object InfoPageComposables {
    val getInfoPageLambda1: @Composable g_2.(Modifier) -> Unit = { _ ->
    }

    val getInfoPageLambda2: @Composable g_2.(Modifier) -> Unit = { _ ->
    }

    /**
     * The only slot that uses its Modifier, passing it to MockPreviewButtons.
     */
    val getInfoPageLambda3: @Composable g_2.(Modifier) -> Unit = { modifier ->
        callMockPreviewButtons(modifier)
    }
}
