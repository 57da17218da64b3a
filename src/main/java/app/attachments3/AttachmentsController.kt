/*
 * Implements ChatUploader on top of AttachmentFileManager. uploadFiles prepares each URI, collects
 * URI-to-path pairs, hands them to the callback and then reports oversized files. uploadFile
 * handles a file already on disk. cacheFile creates such a file, and cancelUploads empties the
 * directory it lives in.
 */
package app.attachments3

import android.content.Context
import android.net.Uri
import app.chat.Attachment
import app.chat.AttachmentKind
import com.beldevia.strana_android.R
import com.beldevia.strana_android.screens.chat.attachments.FileOversizeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File

class AttachmentsController(val context: Context) : ChatUploader {

    private val fileManager = AttachmentFileManager(context)

    override fun cancelUploads() {
        // Must match the directory built by AttachmentFileManager.createCacheFile.
        val cachePath = "${context.cacheDir}/attached/"
        val attachments = File(cachePath)
        // the filter deletes every cached file it visits
        attachments.listFiles { file -> deleteFile(file) }
    }

    override fun pendingUploads(paths: Map<Uri, String>, type: AttachmentKind): List<Attachment> =
        paths.entries.map { (k, v) -> Attachment(k, v, type, fileManager.getFileName(k)) }

    override suspend fun uploadFiles(
        type: AttachmentKind,
        size: Long,
        fileTypes: Array<String>,
        attachmentUris: List<Uri>,
        onFilesReady: (kind: AttachmentKind, paths: Map<Uri, String>) -> Unit
    ) = withContext(Dispatchers.IO) {
        var oversizedFilesCount = 0
        val filePaths = mutableMapOf<Uri, String>()

        for (uri in attachmentUris) {
            try {
                fileManager.prepareAttachment(uri, size, fileTypes)
                    .also { file -> filePaths.putAll(fileManager.checkFileSize(file, size)) }
            } catch (e: FileOversizeException) {
                oversizedFilesCount++
                Timber.tag("attachments_controller").d(e)
            }
        }
        // Delivered before the error, so for 3 URIs with 1 oversized the callback gets 2 entries
        // and the exception then reports "1".
        onFilesReady(type, filePaths)
        if (oversizedFilesCount > 0) {
            throw FileOversizeException(context.getString(R.string.files_are_too_large, "$oversizedFilesCount", FileSizeFormatter.formatSize(size, context)))
        }
    }

    override suspend fun uploadFile(
        type: AttachmentKind,
        input: File?,
        size: Long,
        callback: (AttachmentKind, Map<Uri, String>) -> Unit
    ) {
        // A null input returns without calling the callback.
        val file = input ?: return
        val filePaths = mutableMapOf<Uri, String>()
        // Non-pictures are only size-checked; pictures are compressed to the limit without a
        // check.
        if (type != AttachmentKind.PICTURE) {
            fileManager.checkFileSize(file, size).also { filePaths.putAll(it) }
        } else {
            fileManager.compressImage(file, size)
                .also { filePaths[Uri.fromFile(it)] = it.absolutePath }
        }
        callback.invoke(type, filePaths)
    }

    override fun cacheFile(type: AttachmentKind): File =
        fileManager.createCacheFile(type.fileName, type.fileExtension)

    private fun deleteFile(file: File) = file.delete()
}
