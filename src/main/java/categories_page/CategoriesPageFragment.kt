/*
 * Hosts the categories page by rendering CategoriesPageUi as the fragment's Compose content.
 */
package categories_page

import androidx.compose.runtime.Composable
import app.categories.ui.CategoriesPageUi
import app.uikit.BaseComposeFragment

class CategoriesPageFragment(
) : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        CategoriesPageUi()
    }

}
