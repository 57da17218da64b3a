/*
 * Copies content picked by URI into app cache storage after checking its type and size, and turns
 * cached files back into content URIs through the app's FileProvider. cacheAttachment runs on the
 * IO dispatcher. It resolves a MIME type, checks it against the caller's filter, and builds a
 * sanitized name from the display name or a random one. It then streams the bytes into a fresh
 * cache subdirectory under a byte limit. On failure the partial file is deleted and the error is
 * rethrown as FileOversizeException, FileNotAllowedException or FileNotFoundException. The
 * provider authority is looked up once, when the first file URI is requested.
 */
package attachments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import source.AttachmentSource
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import attachments.ImageType.Companion.findExtension
import app.attachments3.FileSizeFormatter
import com.beldevia.strana_android.screens.chat.attachments.FileNotAllowedException
import com.beldevia.strana_android.screens.chat.attachments.FileOversizeException
import io.sentry.instrumentation.file.SentryFileOutputStream
import logging.Logger
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

/**
 * Resolves external URIs to locally cached files in app storage.
 */
class AttachmentCache(private val context: Context) : AttachmentSource {

    /**
     * Lazy, so the package lookup and its possible error happen only on the first getUriForFile
     * call.
     */
    private val authority = lazy { AuthorityResolver.authorityFor(context) }

    private object AuthorityResolver {
        fun authorityFor(context: Context): String {
        val packageManager = context.packageManager
        val packageName = context.packageName

        // A missing own package is rethrown as IllegalStateException, with the lookup error kept
        // as its cause.
        val packageInfoPair = try {
            packageManager.getPackageInfo(packageName, GET_PROVIDERS_FLAG)
        } catch (e1: PackageManager.NameNotFoundException) {
            throw IllegalStateException(
                "Package $packageName not found. " +
                    "Cannot resolve FileProvider authority.",
                e1
            )
        }

        val providers: Array<out ProviderInfo>? =
            packageInfoPair.providers

        // Matches on the provider's class name, not its authority; if several match, the first
        // declared one wins.
        val provider = providers?.firstOrNull { it.name == FILE_PROVIDER_NAME }
        // No matching provider ends in IllegalStateException from error(), surfacing on the first
        // getUriForFile call.
        return provider?.authority
            ?: error(
                "FileProvider with name '$FILE_PROVIDER_NAME' not found in AndroidManifest.xml "
            )
        }

        private const val FILE_PROVIDER_NAME = "androidx.core.content.FileProvider"
        private const val GET_PROVIDERS_FLAG = PackageManager.GET_PROVIDERS
    }

    override fun openInputStream(uri: Uri): InputStream? {
        return context.contentResolver.openInputStream(uri)
    }

    override fun getDisplayName(uri: Uri): String? {
        // Non-content URIs such as file URIs are not queried; their last path segment is used as
        // the name.
        if (uri.scheme != "content") {
            return uri.lastPathSegment
        }
        // A failed query is logged rather than thrown, and both a failure and a null or blank name
        // fall back to the last path segment.
        return try {
            queryDisplayCursor(uri)?.let(::readDisplayName)
        } catch (e: Exception) {
            Logger.error(e, "Failed to query display name for: $uri")
            null
        } ?: uri.lastPathSegment
    }

    /**
     * FileProvider rejects files outside the roots configured for that authority, so only files
     * under those paths can be shared.
     */
    override fun getUriForFile(file: File): Uri =
        FileProvider.getUriForFile(
            context,
            authority.value,
            file
        )

    override suspend fun cacheAttachment(
        uri: Uri,
        maxBytes: Long,
        allowedMimeTypes: Set<String>,
    ): File = withContext(Dispatchers.IO) {
        // A type that none of the getters can resolve is rejected before anything is copied.
        val mimeType = resolveMimeType(uri)
            ?: throw FileNotAllowedException("Unknown file type: $uri")
        // The lambda throws FileNotAllowedException itself, so a rejected type surfaces as that
        // exception rather than IllegalArgumentException.
        require(matchesMimeFilter(mimeType, allowedMimeTypes)) { throw FileNotAllowedException("File type not allowed: $mimeType") }
        val fileName = generateFileName(uri, mimeType)
        
        // Each call gets its own random subdirectory, so two attachments with the same display
        // name do not overwrite each other.
        val cacheDir = File(context.cacheDir, "attachments/${UUID.randomUUID()}").apply {
            if (!exists()) mkdirs()
        }
        
        val tempFile = File(cacheDir, fileName)
        return@withContext try {
            copyUriToFile(uri, tempFile, maxBytes)
            tempFile
        } catch (e: Exception) {
            // Only the file is removed; the subdirectory created for it stays.
            tempFile.takeIf { it.exists() }?.delete()
            // Size and type errors pass through unchanged, and any other error becomes
            // FileNotFoundException that keeps only the original message.
            throw when(e) {
                is FileOversizeException,
                is FileNotAllowedException -> e
                else -> FileNotFoundException("Failed to cache file: ${e.message}")
            }
        }
    }

    // Tries the content resolver first, then the URL extension, then the last path segment.
    override fun resolveMimeType(uri: Uri): String? {
        val fileExtensionGetters = listOf(this::queryContentMimeType,
            this::mimeTypeFromUrl,
            this::mimeTypeFromPathSegment)
        return fileExtensionGetters.firstNotNullOfOrNull { it(uri) }
    }

    private fun queryContentMimeType(uri: Uri): String? {
        if (uri.scheme != "content") return null
        // A generic octet-stream answer counts as unknown, so the extension-based getters still
        // get a chance.
        return context.contentResolver
            .getType(uri)
            ?.takeIf { it != "application/octet-stream" }
    }

    private fun mimeTypeFromUrl(uri: Uri): String? =
        MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            .takeIf { it.isNotBlank() }
            ?.let { ext -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.lowercase()) }

    private fun mimeTypeFromPathSegment(uri: Uri): String? =
        uri.lastPathSegment
            ?.substringAfterLast('.', "")
            ?.takeIf { it.isNotBlank() }
            ?.let { extension -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase()) }


    private fun matchesMimeFilter(
        mimeType: String,
        allowed: Set<String>,
    ): Boolean {
        // An empty filter set rejects every type.
        if (allowed.isEmpty()) return false
        return allowed.any { filter ->
            when {
                filter == "*/*" -> true
                filter.endsWith("/*") -> mimeType.startsWith(filter.removeSuffix("/*") + "/", ignoreCase = true)
                else -> mimeType.equals(filter, ignoreCase = true)
            }
        }
    }

    private fun copyUriToFile(uri: Uri, target: File, maxBytes: Long) {
        val source = openInputStream(uri) ?: throw FileNotFoundException("Cannot open input stream for: $uri")
        copyStreamToFile(source, target, maxBytes)
    }

    private fun copyStreamToFile(source: InputStream, target: File, maxBytes: Long) {
        source.use { input ->
            SentryFileOutputStream.Factory.create(FileOutputStream(target), target).use { output ->
                copyWithLimit(output, input, maxBytes)
            }
        }
    }

    /**
     * Bytes are copied in 16384-byte chunks.
     */
    private fun copyWithLimit(output: OutputStream, source: InputStream, maxBytes: Long) {
        val buffer = ByteArray(16384)
        var bytes = source.read(buffer)
        var total = 0L
        while (bytes != -1) {
            total += bytes
            // The limit is checked before each write, so a file of exactly maxBytes is accepted
            // and the chunk that crosses the limit is never written. With maxBytes 20000, the
            // first chunk brings the total to 16384 and is written, while the second brings it to
            // 32768 and throws.
            if (total > maxBytes) throw FileOversizeException(formatSizeLimitMessage(maxBytes))
            output.write(buffer, 0, bytes)
            bytes = source.read(buffer)
        }
    }

    private fun formatSizeLimitMessage(maxBytes: Long): String {
        val readableSize = FileSizeFormatter.formatSize(maxBytes, context)
        return context.getString(R.string.attachment_error_file_too_large_with_max, readableSize)
    }

    private fun generateFileName(uri: Uri, mimeType: String): String {
        val displayName = getDisplayName(uri)
        if (displayName != null) {
            return displayName.sanitize()
        }

        // The extension comes from MimeTypeMap first, then from the ImageType lookup, which falls
        // back to "jpg".
        val mime = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: mimeType.findExtension()
        return "attachment_${UUID.randomUUID()}.$mime"
    }

    private fun queryDisplayCursor(uri: Uri): Cursor? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)

    private fun readDisplayName(cursor: Cursor): String? = cursor.use {
            // An empty cursor or a missing column gives index -1, and both end as null; use closes
            // the cursor in every case.
            val nameIndex = if (it.moveToFirst()) it.getColumnIndex(OpenableColumns.DISPLAY_NAME) else -1
            (nameIndex.takeIf { idx -> idx >= 0 }?.let(it::getString) ?: "").ifBlank { null }
        }

    /**
     * Every character outside letters, digits, dot, underscore and hyphen becomes "_". The name is
     * then cut to 200 characters, runs of "_" are collapsed, and edge underscores are trimmed. For
     * example, "my photo (1).jpg" becomes "my_photo__1_.jpg" and then "my_photo_1_.jpg". A name
     * that ends up blank becomes "attachment".
     */
    private fun String.sanitize(): String =
        this.replace(UNSAFE_NAME_REGEX, "_")
            .trim()
            .take(200)
            .replace(Regex("_+"), "_")
            .trim('_')
            .ifBlank { "attachment" }

    companion object {
        private val UNSAFE_NAME_REGEX = Regex("[^a-zA-Z0-9._-]")
    }
}
