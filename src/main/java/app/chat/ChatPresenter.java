/*
 * Declares the actions behind a chat screen. History loads as a suspend call, while requests and
 * replies are sent with a scope and a one-argument block. It also covers removing messages,
 * muting, renaming, deleting, leaving or reporting a chat, showing participants, checking
 * blocking, unread counts and last-seen time.
 */
package app.chat;

import premium.ScaffoldParams;

import participants.ParticipantsConfig;

import QA.L_2;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface ChatPresenter {
    Object loadHistory(Continuation continuation);

    void clearChat();

    void removeMessage(String messageId);

    void sendRequest(String chatId, L_2 scope, Function1 block);

    void deleteChat(String chatId);

    void setChatMuted(String chatId, int position, boolean muted);

    void sendReply(String chatId, L_2 scope, Function1 block);

    void setUnreadCount(int count);

    void markAllRead();

    boolean isBlocked(String chatId);

    void updateChatName(String chatId, String name, String description);

    void showParticipants(String chatId, ScaffoldParams scaffoldParams, List participants, ParticipantsConfig config, boolean editable);

    void leaveChat(String chatId);

    void setLastSeen(Date date, ScaffoldParams scaffoldParams);

    void reportChat(String chatId);
}
