package app.chat3;

import com.beldevia.data.model.domain.chat.ChatMessage;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Methods taking a Continuation are Kotlin suspend functions; the returned Object is the result or
 * the coroutine suspension marker.
 */
public interface ChatRepository {
    Object deleteChat(String chatId, Continuation continuation);

    Object deleteMessage(String messageId, Continuation continuation);

    Object editMessage(String messageId, String text, Continuation continuation);

    Object getChat(String chatId, Continuation continuation);

    Object loadChats(Continuation continuation);

    Object markRead(String chatId, List messageIds, Continuation continuation);

    /**
     * Not suspending; returns a flow for the given chat.
     */
    Flow observeChat(String chatId);

    Object renameChat(String chatId, String title, Continuation continuation);

    Object sendMessage(String chatId, String text, Continuation continuation);

    Object updateMessage(String chatId, ChatMessage chatMessage, Continuation continuation);
}
