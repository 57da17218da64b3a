/*
 * A dialog route keyed by its tag that opens ProfileEmailDialog, possibly with an email already
 * filled in.
 */
package app.navigation6

import androidx.fragment.app.DialogFragment
import app.bundle.FragmentRoute
import app.profile.email.ProfileEmailDialog

class TagDataScreen(private val tag: String, private val email: String?) : FragmentRoute {
    override val key: String
        get() = tag

    /**
     * A null email reaches the dialog as a null initialEmail.
     */
    override val fragment: DialogFragment
        get() = ProfileEmailDialog.newInstance(key, initialEmail = email)
}
