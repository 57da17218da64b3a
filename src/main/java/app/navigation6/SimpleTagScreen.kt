/*
 * A dialog route keyed by its tag that opens ChangeStatusRequestDialog, with the key as its only
 * argument.
 */
package app.navigation6

import androidx.fragment.app.DialogFragment
import app.bundle.FragmentRoute
import status.request.dialog.ChangeStatusRequestDialog

class SimpleTagScreen(private val tag: String) : FragmentRoute {
    override val key: String
        get() = tag

    override val fragment: DialogFragment
        get() = ChangeStatusRequestDialog.newInstance(key)
}
