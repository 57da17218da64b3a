/*
 * Declares chat operations as Kotlin suspend functions seen from Java. Each takes a trailing
 * Continuation and returns Object, which is either the result or the coroutine suspension marker,
 * so Java callers must drive these calls through the coroutine machinery rather than read the
 * return value directly.
 */
package app.chat3;

import com.beldevia.data.model.domain.chat.ChatInfo;
import com.beldevia.data.model.domain.chat.ChatMessage;
import com.beldevia.data.model.domain.chat.ChatMessageEvent;
import com.beldevia.data.model.domain.chat.ChatMessagesPage;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ChatRepository {
    Object deleteChat(String chatId, Continuation<? super kotlin.Unit> continuation);

    Object connect(String userId, Continuation<? super kotlin.Unit> continuation);

    Object editMessage(String chatId, String imagePath, Continuation<? super ChatMessage> continuation);

    Object getChat(String chatId, Continuation<? super ChatInfo> continuation);

    Object disconnect(Continuation<? super kotlin.Unit> continuation);

    Object markRead(String chatId, List<String> filePaths, Continuation<? super ChatMessage> continuation);

    /**
     * Not a suspend call: it returns a Flow that emits lists of ChatMessageEvent for the given
     * chat id.
     */
    Flow<List<ChatMessageEvent>> observeChat(String chatId);

    Object renameChat(String chatId, String lastMessageId, Continuation<? super ChatMessagesPage> continuation);

    Object sendMessage(String chatId, String text, Continuation<? super ChatMessage> continuation);

    Object updateMessage(String chatId, ChatMessage chatMessage, Continuation<? super ChatMessage> continuation);
}
