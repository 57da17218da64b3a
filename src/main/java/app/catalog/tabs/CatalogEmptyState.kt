/*
 * Builds the catalog's empty state: a full-width illustration over a secondary-coloured message,
 * exposed as one lazy-list item through itemCatalogEmptyState.
 */
package app.catalog.tabs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.premises3.R
import ui.theme2.AppTheme

/**
 * The composable lambdas are kept as properties of one object, so every call to
 * itemCatalogEmptyState passes the same lambda instance to item instead of a new one.
 */
object CatalogEmptyStateSingletons {
    /**
     * Wraps the same empty-state item in its own LazyColumn, so it renders as a standalone
     * scrolling list.
     */
    private val emptyStateContent: @Composable () -> Unit = @Suppress("LabeledExpression") {
        LazyColumn {
            itemCatalogEmptyState()
        }
    }

    /**
     * The LazyItemScope receiver is needed for fillParentMaxWidth, which sizes the column to the
     * width of the list's parent rather than to its content.
     */
    val emptyStateItemContent: @Composable LazyItemScope.() -> Unit = @Suppress("LabeledExpression") {
        Column(
            modifier = Modifier
                .fillParentMaxWidth()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the illustration as decorative, so accessibility
            // services skip it and read only the text below.
            Image(
                painter = painterResource(AppTheme.images.emptyCatalog),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
            // The 24 dp vertical padding separates the message from the image above and from
            // whatever follows the item in the list.
            Text(
                modifier = Modifier.padding(vertical = 24.dp),
                text = stringResource(R.string.catalog_empty_state),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary
            )
        }
    }
}

/** The catalog empty state as one item of a lazy list. */
fun LazyListScope.itemCatalogEmptyState() = item(content = CatalogEmptyStateSingletons.emptyStateItemContent)
