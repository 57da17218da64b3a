/*
 * Hosts the exit-confirmation Compose screen in a fragment and passes it the checklist block id
 * that newInstance stored in the fragment's arguments.
 */
package app.checklist.exitconfirm

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import premium.ComposeFragment

class ExitConfirmationFragment : ComposeFragment() {
    @Composable
    override fun BindUi() {
        // A missing argument, or one that is not a String, yields an empty id rather than a crash.
        val blockId = arguments?.get(KEY_CHECKLIST_BLOCK_ID) as? String ?: ""

        ExitConfirmationUi(id = blockId)
    }

    companion object {
        private const val KEY_CHECKLIST_BLOCK_ID = "arg_checklist_block_id"

        fun newInstance(id: String): Fragment =
            ExitConfirmationFragment().withArguments(KEY_CHECKLIST_BLOCK_ID to id)
    }
}
