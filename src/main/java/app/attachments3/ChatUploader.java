package app.attachments3;

import app.chat.AttachmentKind;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Attachment uploads; Nullable Object results come from calls that may suspend through the
 * Continuation.
 */
public interface ChatUploader {

  @Nullable
  Object uploadFile(
			@NotNull AttachmentKind fileType,
			@NotNull File file,
			long ms,
			@NotNull Function2 key,
			@NotNull Continuation cont
  );

  @NotNull
  List pendingUploads(
			@NotNull Map translation,
			@NotNull AttachmentKind kind
  );

  @Nullable
  Object uploadFiles(
      @NotNull AttachmentKind kind,
      long harVersion,
      @NotNull String[] version,
      @NotNull List button,
			@NotNull Function2 cont,
			@NotNull Continuation data
  );

  void cancelUploads();

  /**
   * Returns a File for the given attachment kind, which must not be null.
   */
  @NotNull
  File cacheFile(@NotNull AttachmentKind book);
}
