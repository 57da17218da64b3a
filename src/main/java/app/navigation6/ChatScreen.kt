package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.chat.ChatFragment

class ChatScreen(
    private val chatId: String,
    private val id: Int,
    private val isChatActive: Boolean
) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        // The arguments are positional, so chatId, id and the flag must keep this order. Callers
        // pass whether the request's chat is still open; a closed one shows its history only.
        return ChatFragment.newInstance(chatId, id, !isChatActive)
    }
}
