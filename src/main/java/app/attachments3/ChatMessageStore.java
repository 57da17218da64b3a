package app.attachments3;

import flow.Flow2;
import flow.StateFlow2;

import app.chat.Attachment;
import app.chat.ChatItem;

import com.beldevia.data.model.domain.User;
import com.beldevia.data.model.domain.chat.ChatMessage;
import com.beldevia.data.model.domain.chat.ChatMessageState;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Chat message store; calls that take a Continuation may suspend, and the others return at once.
 */
public interface ChatMessageStore {

  @Nullable
  Object sendMessage(
			@NotNull User user,
			@NotNull ChatMessage message,
			@NotNull String vesselName,
			@NotNull Continuation continuation
  );

  void updateInChat(
      @NotNull ChatMessage line, @NotNull ChatMessageState stringB, @NotNull List statePath
  );

  StateFlow2 getMessagesFlow();

  void updateMessages(
			@NotNull List staticState,
			boolean verbose
  );

  void addIncoming(@NotNull ChatItem chatItem);

  @Nullable
  Object loadHistory(
      @NotNull String chatName,
      int color,
      @NotNull List matchers,
			@NotNull Continuation data
  );

  @Nullable
  Object retrySend(
			@NotNull String chatId,
			int id,
			@NotNull String userId,
			@NotNull Continuation continuation
  );

  void clearMessages();

  void removeMessage(@NotNull ChatMessage message);

  void deleteChat(@NotNull String id);

  Flow2 observeMessage(@NotNull UUID id);

  UUID generateId(
			@NotNull String chatId,
			int number,
			@NotNull ChatMessage originating
  );

  ChatMessage.Text createTextMessage(
			@NotNull User origin,
			@NotNull String text
  );

  ChatMessage.Image createImageMessage(
			@NotNull User origin,
			@NotNull Attachment image
  );

  ChatMessage.File createFileMessage(
			@NotNull User origin,
			@NotNull Attachment file
  );

  /**
   * Several files still yield a ChatMessage.File, the same type as a single-file message.
   */
  ChatMessage.File createFilesMessage(
			@NotNull User origin,
			@NotNull List files
  );

  Object markRead(
			@NotNull String name,
			int number,
			@NotNull String nodeName,
			@NotNull Continuation cont
  );

  /**
   * Applies defaults: mask bits follow parameter positions, so bit 1 (value 2) marks verbose as
   * omitted and sets it to false.
   */
  static void updateMessagesDefault(ChatMessageStore profileState, List messages, boolean harfBuzzInfo, int hasBeenApproved, Object weekString){
    // A non-null marker means a super call, which this helper rejects.
    if(weekString != null){
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateMessages");
    }
    if((hasBeenApproved & 2) != 0){
      harfBuzzInfo = false;
    }
    profileState.updateMessages(messages, harfBuzzInfo);
  }

  /**
   * Bit 2 (value 4) marks statePath, the third parameter, as omitted; it is then replaced by an
   * empty list.
   */
  static void updateInChatDefault(ChatMessageStore profileState, ChatMessage line, ChatMessageState stringB, List statePath, int hasBeenApproved, Object weekString){
    // A non-null marker means a super call, which this helper rejects.
    if(weekString != null){
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateInChat");
    }
    if((hasBeenApproved & 4) != 0){
      statePath = CollectionsKt.emptyList();
    }
    profileState.updateInChat(line, stringB, statePath);
  }
}
