/*
 * Declares the chat message store, covering paging messages in, drafts, and building text, image,
 * file and album messages for a user. It also covers sending messages and reactions, read marks,
 * deletion and observing one message by UUID. Methods that take a Continuation are Kotlin suspend
 * calls returning Object. The two static helpers fill in defaulted arguments from a bit mask, then
 * forward to the matching instance method.
 */
package app.attachments;

import TA.P_2;
import TA.g_2;

import com.beldevia.data.model.domain.User;
import com.beldevia.data.model.domain.chat.ChatMessage;
import com.beldevia.data.model.domain.chat.ChatMessageState;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import chat.ui.ChatItem;
import chat.ui.LocalFile;

public interface ChatRepository {
    Object loadMessages(String chatId, int page, List messages, Continuation continuation);

    void clearDraft(String chatId);

    void clearMessages();

    UUID saveDraft(String chatId, int position, ChatMessage chatMessage);

    void updateMessages(List messages, boolean replace);

    ChatMessage.Text createTextMessage(User user, String text);

    g_2 observeMessage(UUID uuid);

    void handleEvent(ChatItem chatItem);

    P_2 getChatState();

    ChatMessage.File createAlbumMessage(User user, List files);

    ChatMessage.File createFileMessage(User user, LocalFile fileAttachment);

    void deleteMessage(ChatMessage chatMessage);

    Object markAsRead(String chatId, int position, String messageId, Continuation continuation);

    ChatMessage.Image createImageMessage(User user, LocalFile imageAttachment);

    void updateInChat(ChatMessage chatMessage, ChatMessageState chatMessageState, List files);

    Object sendChatMessage(User user, ChatMessage chatMessage, String chatId, Continuation continuation);

    Object sendReaction(String chatId, int position, String reaction, Continuation continuation);

    // Applies the Kotlin default arguments for the parameters flagged in the mask.
    static void updateMessages$default(ChatRepository chatRepository, List messages, boolean replace, int defaultsMask, Object superHandler) {
        // A non-null handler signals a super call, which these helpers cannot serve, so it fails
        // at once before any argument is touched.
        if (superHandler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateMessages");
        }
        // Bit value 2 marks the second parameter, replace. With mask 2, replace becomes false
        // whatever was passed; with mask 0, the caller's value is kept.
        if ((defaultsMask & 2) != 0) {
            replace = false;
        }
        chatRepository.updateMessages(messages, replace);
    }

    // Applies the Kotlin default arguments for the parameters flagged in the mask.
    static void updateInChat$default(ChatRepository chatRepository, ChatMessage chatMessage, ChatMessageState chatMessageState, List files, int defaultsMask, Object superHandler) {
        if (superHandler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateInChat");
        }
        // Bit value 4 marks the third parameter, files. With mask 4, the caller's list is dropped
        // and an empty list is forwarded instead.
        if ((defaultsMask & 4) != 0) {
            files = CollectionsKt.emptyList();
        }
        chatRepository.updateInChat(chatMessage, chatMessageState, files);
    }
}
