/*
 * Builds a screen whose content fragment is the bonuses list for the given category id.
 */
package category.ui

import app.bonuses.list.ListBonusesFragment
import app.bundle.FragmentScreen
import androidx.fragment.app.Fragment

class CategoryScreen(private val categoryId: String) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return ListBonusesFragment.newInstance(categoryId)
    }
}
