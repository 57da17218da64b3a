package app.categories.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.state.CategoriesState
import com.beldevia.data.model.domain.categories_page.Category
import ui.theme2.AppShapes
import ui.theme2.AppTheme
import uikit.composition.ClickableCard

/**
 * The categories' cells of the services tab's grid, one card a category; a tap passes the category.
 */
fun LazyGridScope.itemsCategories(state: CategoriesState, onCategoryClicked: (Category) -> Unit) {
    items(state.data.filterIsInstance<Category>()) { category ->
        ClickableCard(shape = AppShapes.card, onClick = { onCategoryClicked(category) }) {
            Text(
                text = category.name,
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body2
            )
        }
    }
}
