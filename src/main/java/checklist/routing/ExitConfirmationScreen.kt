package checklist.routing

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.checklist.exitconfirm.ExitConfirmationFragment

/**
 * Asks before leaving a checklist with answers in it. The checklist's block is the selected one
 * (ChecklistBlock carries no id), so the page is opened without a block id.
 */
class ExitConfirmationScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = ExitConfirmationFragment()
}
