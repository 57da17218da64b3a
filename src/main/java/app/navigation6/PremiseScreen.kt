/*
 * A dialog route keyed by its tag that opens NpsPollDialog for one premise id.
 */
package app.navigation6

import androidx.fragment.app.DialogFragment
import app.bundle.FragmentRoute
import app.feedback.nps.NpsPollDialog

class PremiseScreen(private val tag: String, private val premiseId: String) :
    FragmentRoute {
    override val key: String
        get() = tag

    override val fragment: DialogFragment
        get() = NpsPollDialog.newInstance(key, premiseId)
}
