package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import categories_page.CategoriesPageFragment

/**
 * The services tab: the categories of services of the current premise; a new
 * CategoriesPageFragment is made per call.
 */
class VwTab : FragmentScreen() {
    override fun createContentFragment(): Fragment = CategoriesPageFragment()
}
