package app.attachments3

import android.net.Uri
import app.chat.Attachment
import app.chat.AttachmentKind
import java.io.File

/**
 * Attachment uploads; the suspending calls prepare files off the main thread.
 */
interface ChatUploader {

    suspend fun uploadFile(
        type: AttachmentKind,
        input: File?,
        size: Long,
        callback: (AttachmentKind, Map<Uri, String>) -> Unit
    )

    fun pendingUploads(paths: Map<Uri, String>, type: AttachmentKind): List<Attachment>

    suspend fun uploadFiles(
        type: AttachmentKind,
        size: Long,
        fileTypes: Array<String>,
        attachmentUris: List<Uri>,
        onFilesReady: (kind: AttachmentKind, paths: Map<Uri, String>) -> Unit
    )

    fun cancelUploads()

    /**
     * Returns a File for the given attachment kind, which must not be null.
     */
    fun cacheFile(type: AttachmentKind): File
}
