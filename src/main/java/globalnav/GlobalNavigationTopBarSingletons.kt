/*
 * Holds composable lambdas as object properties, so each lambda instance is created once when the
 * object initializes and is shared by every caller.
 */
package globalnav

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.cards.FilterSections
import uikit.composition.HeightSpacer
import uikit.composition.toolBarWithTitles
import ui.theme2.AppTheme

object GlobalNavigationTopBarSingletons {
    /**
     * Reads testTextLambda only when invoked, not at initialization, so its later declaration is
     * already set; both callbacks passed here do nothing.
     */
    private val topBarLambda: @Composable () -> Unit = {
        GlobalNavigationDialog(
            testTextLambda,
            FilterSections.getSections(),
            AppTheme.colors.background,
            {},
        ) { _ -> }
    }

    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        HeightSpacer(8.dp)
    }

    /**
     * Ignores both arguments and always shows a toolbar titled Test.
     */
    private val testTextLambda: @Composable (Color, () -> Unit) -> Unit = { _, _ ->
        toolBarWithTitles(title = "Test")
    }

}
