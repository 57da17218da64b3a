/*
 * Supplies a preview lambda that shows the global navigation top bar in dark theme, with its
 * content slot filled by a nested object's lambda that renders a placeholder.
 */
package news.list.composition

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import globalnav.GlobalNavigationTopBar

object NewsListUiComposables {

    val previewLambda: @Composable () -> Unit = { previewContent() }

    @Composable
    private fun previewContent() {
        GlobalNavigationTopBar(
            isDarkTheme = true,
            content = NewsListUiLambda.contentLambda,
        )
    }

    object NewsListUiLambda {

        /**
         * Matches the top bar's content slot type, taking a color and a click callback, and
         * forwards both to content.
         */
        val contentLambda: @Composable (Color, () -> Unit) -> Unit = { color, onClick -> content(color, onClick) }

        @Composable
        private fun content(color: Color, onClick: () -> Unit) {
            placeholder()
        }
    }

}
