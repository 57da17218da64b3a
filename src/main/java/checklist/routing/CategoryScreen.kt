package checklist.routing

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.checklist.detail.ChecklistDetailFragment

/** A checklist category's page: its remarks to mark, the user's own problem, photos and comment. */
class CategoryScreen(private val categoryId: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment = ChecklistDetailFragment.newInstance(categoryId)
}
