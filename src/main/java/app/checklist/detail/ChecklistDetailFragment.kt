package app.checklist.detail

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import checklist.detail.composition.ChecklistDetailUi
import premium.ComposeFragment

/** Host of a checklist category's page (ChecklistDetailUi), opened from the checklist with the category id. */
class ChecklistDetailFragment : ComposeFragment() {
    private val categoryId: String by lazy { arguments?.get("category_id") as? String ?: throw IllegalArgumentException("category_id") }

    @Composable
    override fun BindUi() {
        ChecklistDetailUi(id = categoryId)
    }

    companion object {
        fun newInstance(categoryId: String): Fragment =
            ChecklistDetailFragment().withArguments("category_id" to categoryId)
    }
}
