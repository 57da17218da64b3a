/*
 * A dialog route keyed by its tag that opens VideoSourceDialog, passing an extra id that callers
 * may leave out.
 */
package app.navigation6

import androidx.fragment.app.DialogFragment
import app.bundle.FragmentRoute
import app.sourcedialog.VideoSourceDialog

class TaggedExtraScreen(
    private val tag: String,
    private val extraId: String = ""
) : FragmentRoute {

    override val key: String
        get() = tag

    /**
     * Both arguments are named, and the key passed as tag is the same string given to the
     * constructor.
     */
    override val fragment: DialogFragment
        get() = VideoSourceDialog.newInstance(tag = key, extraId = extraId)
}
