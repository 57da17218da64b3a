/*
 * A dialog route keyed by its tag that opens MediaFileSourceDialog, passing an extra id that
 * callers may leave out.
 */
package app.navigation6

import androidx.fragment.app.DialogFragment
import app.bundle.FragmentRoute
import app.sourcedialog.MediaFileSourceDialog

class TaggedIdScreen(
    private val tag: String,
    private val extraId: String = ""
) : FragmentRoute {

    override val key: String
        get() = tag

    /**
     * This dialog is built with create, not newInstance, and both arguments are passed by name.
     */
    override val fragment: DialogFragment
        get() = MediaFileSourceDialog.create(tag = key, extraId = extraId)
}
