/*
 * Adds one lazy-list item that delegates to CatalogEmptyStateSingletons.emptyStateItemContent.
 */
package app.catalog.tabs

import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.applyDefaultLayout() {
    item {
        CatalogEmptyStateSingletons.emptyStateItemContent(this)
    }
}
