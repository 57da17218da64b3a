package urls

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.files.AllowedFilesRepository

/**
 * Checks a file picked for a service order, given by its local path or by its content URI:
 * checkUri tells whether it can be read and is within the size limit, isAllowed whether the server
 * accepts its type. Local files go through [AllowedFilesRepository]'s checks.
 */
class UrlResolver(
    private val context: Context,
    private val allowedFiles: AllowedFilesRepository,
) {

    fun checkUri(path: String): Boolean {
        val uri = Uri.parse(path)
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return allowedFiles.isValidFileSize(uri.path ?: path)
        val size = context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null }
            ?: return false
        return size in 1..MAX_FILE_SIZE_BYTES
    }

    suspend fun isAllowed(path: String): Boolean {
        val uri = Uri.parse(path)
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return allowedFiles.isFileTypeAllowed(uri.path ?: path)
        val mimeType = context.contentResolver.getType(uri) ?: return false
        val allowed = allowedFiles.getAllowedFileTypes() ?: return false
        return allowed.allowed.any { mimeType in it.mimeTypes }
    }

    companion object {
        /** The same limit as the local files' check: 100 MB. */
        private const val MAX_FILE_SIZE_BYTES = 100L * 1024L * 1024L
    }
}
