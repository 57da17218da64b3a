/*
 * Hosts the delete-remarks Compose screen in a Fragment and passes the category id to it through
 * the fragment arguments.
 */
package checklist.remarks.feature

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import premium.ComposeFragment

class DeleteRemarksFragment : ComposeFragment() {

    /**
     * Read on first access; a missing or non-String value throws IllegalArgumentException.
     */
    private val categoryId: String by lazy { arguments?.get("category_id") as? String ?: throw IllegalArgumentException("category_id") }

    @Composable
    override fun BindUi() {
        DeleteRemarksUi(categoryId = categoryId)
    }

    companion object {

        /**
         * Uses the same key that categoryId reads.
         */
        fun newInstance(categoryId: String): Fragment =
            DeleteRemarksFragment().withArguments("category_id" to categoryId)
    }
}
