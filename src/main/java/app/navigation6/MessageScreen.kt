/*
 * A dialog route keyed by its tag; each read of fragment creates a new FailedMessageOptionsDialog
 * for the given chat message and tag.
 */
package app.navigation6

import androidx.fragment.app.DialogFragment
import app.bundle.FragmentRoute
import app.chat.FailedMessageOptionsDialog
import com.beldevia.data.model.domain.chat.ChatMessage

class MessageScreen(
    private val tag: String,
    private val message: ChatMessage
) : FragmentRoute {
    override val key: String get() = tag
    override val fragment: DialogFragment get() = FailedMessageOptionsDialog.newInstance(
        tag = key,
        message = message)
}
