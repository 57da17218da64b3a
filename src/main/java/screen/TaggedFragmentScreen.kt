/*
 * Describes a navigation route whose key is the given tag. Its fragment is a new attachment types
 * dialog built from that tag each time the property is read.
 */
package screen

import androidx.fragment.app.DialogFragment
import app.attachments.AttachmentTypesDialog
import app.bundle.FragmentRoute

/**
 * Fragment screen with tag.
 */
internal class TaggedFragmentScreen(private val tag: String) : FragmentRoute {

    override val key: String
        get() = tag

    override val fragment: DialogFragment
        get() = AttachmentTypesDialog.newInstance(key)
}
