package source

import android.net.Uri
import java.io.File
import java.io.InputStream

/** Files the user attaches, as the app reads and caches them (attachments.AttachmentCache). */
interface AttachmentSource {
    fun openInputStream(uri: Uri): InputStream?

    fun getDisplayName(uri: Uri): String?

    fun getUriForFile(file: File): Uri

    /** Copies the file into the app's cache, refusing other types than allowedMimeTypes and more than maxBytes. */
    suspend fun cacheAttachment(uri: Uri, maxBytes: Long, allowedMimeTypes: Set<String>): File

    fun resolveMimeType(uri: Uri): String?
}
