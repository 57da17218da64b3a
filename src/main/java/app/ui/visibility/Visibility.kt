package app.ui.visibility

import androidx.compose.runtime.Composable

interface Visibility {
    fun isVisible(): Boolean

    /**
     * Draws the page; called during composition.
     */
    @Composable
    fun BindUi()
}
