/*
 * Holds one shared lazy-list item lambda that renders OverviewSection.
 */
package app.profile.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.profile.overview.OverviewSection

internal object ProfilePageComposables {
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        OverviewSection()
    }
}
