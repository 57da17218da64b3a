package checklist.routing

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import checklist.remarks.feature.DeleteRemarksFragment

/** A category with remarks: asks whether to drop them and mark the category as fine. */
class RemarkScreen(private val categoryId: String) : FragmentScreen() {
    override fun createContentFragment(): Fragment = DeleteRemarksFragment.newInstance(categoryId)
}
