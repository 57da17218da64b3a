/*
 * Declares how chat attachments are stored: finding an attachment's local file, uploading and
 * downloading with a progress callback, clearing a cache, and looking entries up in a map.
 */
package app.attachments;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import chat.ui.Attachment;

public interface AttachmentStore {
    File getAttachmentFile(Attachment attachment);

    /**
     * The Continuation makes this a Kotlin suspend call, so its Object result is either the
     * finished value or a suspension marker.
     */
    Object uploadAttachment(Attachment attachment, long size, String[] mimeTypes, List files, Function2 onProgress, Continuation continuation);

    Object downloadAttachment(Attachment attachment, File target, long size, Function2 onProgress, Continuation continuation);

    void clearCache();

    List findAttachments(Map attachments, Attachment attachment);
}
