package services

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.services5.ServicesFragment

/**
 * A category's services (app.services5.ServicesFragment), opened by its id and name.
 */
class CategoryNamedScreen(
    private val categoryId: String,
    private val categoryName: String,
) : FragmentScreen() {

    override fun createContentFragment(): Fragment = ServicesFragment.newInstance(categoryId, categoryName)
}
