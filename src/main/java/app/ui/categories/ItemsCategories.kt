/*
 * Fills a lazy grid with category cells, chosen by the load state: placeholder cells while
 * loading, then one clickable card per category, in featured or regular style. When not loading
 * and the list is empty, no cells are added.
 */
package app.ui.categories

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.remember
import app.html.ClickableCard
import com.beldevia.data.model.domain.categories_page.Category
import theme.ShapePalette
import state.KeysState

fun LazyGridScope.addCategoryItems(
    state: KeysState,
    onCategoryClicked: (Category) -> Unit,
    featured: Boolean,
) {
    // Loading is checked first, so categories already held are not shown while isLoading is true.
    when {
        // A fixed number of placeholder cells while the categories load
        state.isLoading -> items(6) {
            CategoriesPlaceholder()
        }
        state.categories.isNotEmpty() && featured -> {
            // The click lambda is remembered per callback and category, so the card gets the same
            // instance across recompositions until either one changes.
            items(state.categories) { category ->
                val onClick = remember(onCategoryClicked, category) {
                    {
                        onCategoryClicked(category)
                    }
                }
                ClickableCard(
                    colors = ShapePalette.spacing.cardShape(),
                    onClick = onClick,
                ) {
                    FeaturedCategoryCard(category)
                }
            }
        }
        // Mirrors the featured branch but draws each category with ItemCategoryCard.
        state.categories.isNotEmpty() -> {
            items(state.categories) { category ->
                val onClick = remember(onCategoryClicked, category) {
                    {
                        onCategoryClicked(category)
                    }
                }
                ClickableCard(
                    colors = ShapePalette.spacing.cardShape(),
                    onClick = onClick,
                ) {
                    ItemCategoryCard(category)
                }
            }
        }
    }
}
