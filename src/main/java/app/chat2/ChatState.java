package app.chat2;

import app.chat.ChatItem;

/**
 * Mutable holder; setMessage replaces the current ChatItem outright.
 */
public interface ChatState {
    ChatItem getMessage();
    void setMessage(ChatItem chatItem);
}
