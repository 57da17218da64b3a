package app.files

import com.beldevia.data.model.domain.files.AllowedFileTypes

/**
 * The file types the server accepts as attachments, and the checks of a local file against them
 * and against the size limit. Implemented by [FileTypeChecker].
 */
interface AllowedFilesRepository {
    suspend fun getAllowedFileTypes(): AllowedFileTypes?

    fun isValidFileSize(filePath: String): Boolean

    suspend fun isFileTypeAllowed(filePath: String): Boolean
}
