package ui.tabbar

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

/**
 * Provides the indicator and divider slot lambdas that PremiumTabBar passes to TabRow. Both
 * lambdas delegate to private functions with empty bodies, so the bar draws no selection indicator
 * and no divider.
 */
internal object PremiumTabbarComposables {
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
