/*
 * Provides ready-made composable lambdas that each render one fixed-height HeightSpacer inside a
 * lazy list item. Each public val wraps a private LazyItemScope renderer. Because of that shape, a
 * val can be passed directly as the content of a lazy list item.
 */
package app.report.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import uikit.composition.HeightSpacer

/**
 * Composable functions for Report list rendering.
 */
object ReportComposables {

    /**
     * spacerItem1 through spacerItem4 each render a 32 dp spacer, and only spacerItem20 renders 20
     * dp.
     */
    val spacerItem1: @Composable (LazyItemScope.() -> Unit) = { renderSpacerItem1() }
    val spacerItem2: @Composable (LazyItemScope.() -> Unit) = { renderSpacerItem2() }
    val spacerItem3: @Composable (LazyItemScope.() -> Unit) = { renderSpacerItem3() }
    val spacerItem4: @Composable (LazyItemScope.() -> Unit) = { renderSpacerItem4() }
    val spacerItem20: @Composable (LazyItemScope.() -> Unit) = { renderSpacerItem20() }

    @Composable
    private fun LazyItemScope.renderSpacerItem1() {
        HeightSpacer(32.dp)
    }

    @Composable
    private fun LazyItemScope.renderSpacerItem20() {
        HeightSpacer(20.dp)
    }

    @Composable
    private fun LazyItemScope.renderSpacerItem3() {
        HeightSpacer(32.dp)
    }

    @Composable
    private fun LazyItemScope.renderSpacerItem2() {
        HeightSpacer(32.dp)
    }

    @Composable
    private fun LazyItemScope.renderSpacerItem4() {
        HeightSpacer(32.dp)
    }

}
