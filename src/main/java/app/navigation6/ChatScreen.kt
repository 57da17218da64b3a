package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.chat.ChatFragment

class ChatScreen(
    private val chatId: String,
    private val id: Int,
    private val toTop: Boolean
) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        // The arguments are positional, so chatId, id and toTop must keep this order.
        return ChatFragment.newInstance(chatId, id, toTop)
    }
}
