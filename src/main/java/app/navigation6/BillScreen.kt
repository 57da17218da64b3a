/*
 * A dialog route whose key is the tag it was given, and whose fragment is a BillDialog for that
 * tag and bill.
 */
package app.navigation6

import androidx.fragment.app.DialogFragment
import app.bundle.FragmentRoute
import billing.BillDialog
import billing.BillInfoState

class BillScreen(private val tag: String, private val bill: BillInfoState) : FragmentRoute {
    override val key: String
        get() = tag

    /**
     * This is a getter, so each read calls BillDialog.newInstance again instead of keeping one
     * dialog.
     */
    override val fragment: DialogFragment
        get() = BillDialog.newInstance(key, bill = bill)
}
