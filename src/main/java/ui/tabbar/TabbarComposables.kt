package ui.tabbar

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

/**
 * Holds composable lambdas for a tab row's indicator and divider slots. Each one delegates to a
 * private function whose body renders nothing.
 */
internal object TabbarComposables {
    val tabsLambda: @Composable (List<TabPosition>) -> Unit = {
        renderTabsSlot(it)
    }

    val iconLambda: @Composable () -> Unit = {
        renderIconSlot()
    }

    @Composable
    private fun renderTabsSlot(positions: List<TabPosition>) {
        // Индикатор активного таба не отображается
    }

    @Composable
    private fun renderIconSlot() {
        // Разделитель под таб-баром не отображается
    }
}
