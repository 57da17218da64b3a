/*
 * A dialog route keyed by its tag; each read of fragment creates a new ImageSourceDialog, with
 * flag turning on the remove option.
 */
package app.navigation6

import androidx.fragment.app.DialogFragment
import app.bundle.FragmentRoute
import app.sourcedialog.ImageSourceDialog

class FlaggedScreen(
    private val tag: String,
    private val flag: Boolean,
    private val extraId: String = ""
) : FragmentRoute {
    override val key: String get() = tag
    override val fragment: DialogFragment get() = ImageSourceDialog.create(
        tag = key,
        withRemoveOption = flag,
        extraId = extraId)
}
