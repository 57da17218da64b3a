/*
 * Validates local files against a size ceiling and a server-provided allow-list. The allow-list
 * comes from allowedTypesSource, which both getAllowedFileTypes and isFileTypeAllowed read. A type
 * check passes only if the file exists, its lowercased extension matches an allow-list entry, and
 * the MIME type Tika detects is among that entry's MIME types.
 */
package app.files

import app.api.ClientApi
import com.beldevia.data.model.domain.files.AllowedFileTypes
import com.beldevia.data.model.mappers.files.toDomain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import paging.CachedFetcher
import java.io.File
import org.apache.tika.Tika

class FileTypeChecker(private val api: ClientApi) : AllowedFilesRepository {

    private val allowedTypesSource = CachedFetcher {
        api.getFileAllowedTypes().toDomain()
    }

    override suspend fun getAllowedFileTypes(): AllowedFileTypes? {
        return allowedTypesSource.fetch()
    }

    override fun isValidFileSize(filePath: String): Boolean {
        val file = File(filePath)
        // Empty and missing files fail; at exactly 104,857,600 bytes the check passes, and one
        // byte more fails.
        return file.exists() && file.length() > 0 && file.length() <= MAX_FILE_SIZE_BYTES
    }

    override suspend fun isFileTypeAllowed(filePath: String): Boolean = withContext(Dispatchers.IO) {
        // A null allow-list rejects every file.
        val allowed = allowedTypesSource.fetch() ?: return@withContext false
        val file = File(filePath)
        if (!file.exists()) return@withContext false
        // Only the file side is lowercased, so "Photo.JPG" matches an entry whose extension is
        // "jpg" but not one stored as "JPG".
        val extension = file.extension.lowercase()

        val foundAllowedFileType = allowed.allowed.find { fileType ->
            fileType.extension == extension
        } ?: return@withContext false

        val detector = Tika()
        // Detection can inspect the file's bytes, so a file renamed to an allowed extension still
        // fails if its content doesn't match; this reading is why the work runs on Dispatchers.IO.
        val detected = detector.detect(file)
        return@withContext foundAllowedFileType.mimeTypes.contains(detected)
    }

    companion object {
        /**
         * 100 × 1024 × 1024 = 104,857,600 bytes.
         */
        private const val MAX_FILE_SIZE_BYTES = 100L * 1024L * 1024L
    }
}
