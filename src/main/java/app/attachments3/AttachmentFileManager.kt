/*
 * Turns content URIs into files in the app cache's "attached" directory, checking their size and
 * MIME type and shrinking images. prepareAttachment drives the flow. It reads the size and name,
 * makes a fresh cache file with createCacheFile and copies the bytes with copyContentUri. It then
 * checks the type and, for images, calls compressImage. checkFileSize and getFileUri serve callers
 * that already hold a file.
 */
package app.attachments3

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.beldevia.strana_android.R
import com.beldevia.strana_android.screens.chat.attachments.FileNotAllowedException
import com.beldevia.strana_android.screens.chat.attachments.FileOversizeException
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.size
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AttachmentFileManager(private val context: Context) {

    companion object

    /**
     * Used as the FileProvider authority in getFileUri, so the provider must be declared with the
     * package name as its authority.
     */
    private val packageName: String = context.packageName

    /**
     * Returns the file the library produces, with size handed to its size constraint as the byte
     * limit.
     */
    suspend fun compressImage(file: File, size: Long): File =
        Compressor.compress(context, file) { configureCompression(size, this) }

    private fun configureCompression(size: Long, compression: Compression) {
        compression.apply {
            // Library defaults are applied first, then the size constraint is added on top.
            default()
            size(size)
        }
    }

    @Throws(IOException::class)
    fun copyContentUri(contentUri: Uri, file: File) {
        // Other schemes are skipped without error, leaving the target file as it was, empty when
        // it came from createCacheFile.
        if (contentUri.scheme == ContentResolver.SCHEME_CONTENT) {
            val contentStream = context.contentResolver.openInputStream(contentUri)
            try {
                val outputStream = FileOutputStream(file)
                try {
                    val buffer = ByteArray(1024)

                    var readBytes = 0
                    // Copies in 1024-byte chunks; a null stream counts as end of data, so nothing
                    // is written.
                    while ((contentStream?.read(buffer) ?: -1).also { readBytes = it } != (-1)) {
                        outputStream.write(buffer, 0, readBytes)
                    }
                } finally {
                    // Runs even if a write fails, and the input stream is closed after it.
                    outputStream.close()
                }
            } finally {
                contentStream?.close()
            }
        }
    }

    fun createCacheFile(fileName: String, fileExtension: String): File {
        // Holds only the "name.ext" text, not a directory.
        val workDir = "$fileName.$fileExtension"
        val cachePath = "${context.cacheDir}/attached/"
        val attachments = File(cachePath)
        if (!attachments.exists()) attachments.mkdirs()
        // Taking just the name drops any directory part, so "../x.txt" becomes "x.txt".
        val file = File(attachments, File(workDir).name)
        // Rejects names that still resolve outside the directory: fileName "." with an empty
        // extension gives "..", whose canonical parent is not attachments, so it throws.
        if (file.canonicalFile.parentFile != attachments.canonicalFile) {
            throw IOException("Invalid file name: $workDir")
        }
        // An existing file is deleted and recreated, so every call starts from an empty file.
        if (!file.exists()) {
            file.createNewFile()
        } else {
            file.delete()
            file.createNewFile()
        }
        return file
    }

    fun getFileUri(file: File): Uri = FileProvider.getUriForFile(context, packageName, file)

    fun getDisplayName(uri: Uri): String {
        // Fallback when the query gives nothing; a null segment becomes the text "null".
        var result = uri.lastPathSegment.toString()
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (column >= 0 && cursor.moveToFirst()) {
                // A null display name keeps the fallback.
                result = cursor.getString(column) ?: result
            }
        }
        return result
    }

    fun getFileName(uri: Uri): String {
        val result = FilePathResolver.getPath(context, uri).substringAfterLast("/")
        // An empty result, such as a path ending in "/", falls back to the display name.
        return if (result.isEmpty()) getDisplayName(uri) else result
    }

    fun checkFileSize(file: File, size: Long): Map<Uri, String> {
        // A single entry mapping the file's URI to its absolute path, the shape the upload
        // callbacks take.
        val filePaths = mapOf(Uri.fromFile(file) to file.absolutePath)
        val errorMessage = context.getString(R.string.error_file_size_exceed, FileSizeFormatter.formatSize(size, context))
        // Only a length strictly above the limit fails; an equal length passes.
        if (file.length() > size) throw FileOversizeException(errorMessage) else return filePaths
    }

    @Throws(FileNotAllowedException::class, FileOversizeException::class, IOException::class)
    suspend fun prepareAttachment(uri: Uri, size: Long, fileTypes: Array<String>): File {
        val actualSize = FilePathResolver.getFileSize(context, uri)
        val fullName = getFileName(uri)
        // "photo.jpg" splits into "photo" and "jpg"; "README" with no dot gives "README" for both
        // parts.
        val fileName = fullName.substringBeforeLast(".")
        val fileExt = fullName.substringAfterLast(".")
        val contentType = context.contentResolver.getType(uri)
        // Any MIME type containing "image" counts, and an unknown type counts as not an image.
        val isImage = contentType?.contains("image") ?: false
        // Created before the size check, so an oversized source still leaves an empty file in the
        // cache.
        val file = createCacheFile(fileName, fileExt)
        if (actualSize <= size) {
            copyContentUri(uri, file)

            // The exact MIME string must appear in fileTypes, so a null type always fails; the
            // check runs only after the copy.
            if (contentType !in fileTypes)
                throw FileNotAllowedException(context.getString(R.string.wrong_file_exception))
            // Images return the compressed result rather than the copied file.
            return if (isImage) compressImage(file, size) else file
        } else
            throw FileOversizeException(context.getString(R.string.error_file_size_exceed, FileSizeFormatter.formatSize(size, context)))
    }
}
