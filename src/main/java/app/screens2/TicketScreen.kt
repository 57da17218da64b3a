/*
 * Navigation screen that creates a RecordingChangeFragment from the stored ticketId and readOnly
 * flag whenever its content is requested.
 */
package app.screens2

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.recording.RecordingChangeFragment

class TicketScreen(
    private val ticketId: String,
    private val readOnly: Boolean
): FragmentScreen() {
    override fun createContentFragment(): Fragment {
        return RecordingChangeFragment.newInstance(ticketId, readOnly)
    }
}
