package app.chat.api;

import Az.L_2;

import app.uikit.ComposeTextContainer;

import address.selection.RangeUi;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Chat operations; fetchSession is a suspend function, so it takes a Continuation and hands back
 * its result as Object.
 */
public interface ChatApi {

    Object fetchSession(Continuation continuation);

    void sendMessage(String id, ComposeTextContainer container, List items, RangeUi range, boolean enabled);

    void markRead(Date date, ComposeTextContainer container);

    void deleteMessage(String id);

    void subscribe(String id);

    void cancelUpload(String id);

    void uploadAttachment(String id, L_2 scope, Function1 onProgress);

    void downloadAttachment(String id, L_2 scope, Function1 onProgress);

    void disconnect();

    void sendAck(String id);

    void clearHistory();

    boolean isBlocked(String id);

    void setUnreadCount(String id, int count, boolean enabled);

    void setRetryLimit(int limit);

    void reportError(String id, String code, String message);
}
