/*
 * Models each change to a map of upload entries, keyed by document type, as a FileOperation whose
 * apply edits the caller's mutable map in place. Each subclass reads the list for its type, works
 * on a mutable copy and stores the result back under the same key, so lists in the map are
 * replaced rather than modified. Entries are matched by path, which these operations treat as
 * unique within a type. When the type has no list, most operations log a warning and store an
 * empty list; removal returns without touching the map.
 */
package app.filequeue

import documentinfo.DocumentType
import errors.FileErrorType.FILE_SIZE_ERROR
import errors.FileErrorType.FILE_TYPE_ERROR
import errors.FileErrorType.OTHER_ERROR
import ui.fileupload.FileUploadInfo
import ui.fileupload.DocumentItemAttributes
import logging.Logger.logger

/**
 * Sealed-класс для операций с изменением списка файлов регистрации
 */
sealed class FileOperation {
    /**
     * Добавить файл в список загрузки
     */
    data class StartLoadFile(private val file: RegistrationLoaderFile) : FileOperation() {
        override fun apply(data: MutableMap<DocumentType, List<FileUploadInfo>>) {
            // The new entry is added to a copy. A null name or size is replaced by a default, and
            // the entry starts in the DocumentItemState state.
            val files = data[file.documentType]?.toMutableList()
                ?.also {
                    it.add(
                        FileUploadInfo(
                            file.id,
                            file.name ?: "",
                            file.isMedia,
                            file.size ?: 0,
                            file.path,
                            DocumentItemAttributes.DocumentItemState
                        )
                    )
                }
                ?: run {
                    // With no list for the type, the file is dropped, and the key then holds an
                    // empty list.
                    logger.warn("${StartLoadFile::class.java}: document type for add file not found")
                    listOf()
                }

            data[file.documentType] = files
        }
    }

    /**
     * Файл завершил загрузку
     */
    data class EndLoadFile(private val file: RegistrationLoaderFile) : FileOperation() {
        /**
         * Every entry whose path equals the file's path gets the file's id and the
         * DocumentItemAttribute status. For example, with entries at paths /a and /b and a
         * finished file at /b, only the second entry changes.
         */
        override fun apply(data: MutableMap<DocumentType, List<FileUploadInfo>>) {
            //по пути можно однозначно определить уникальный файл в списке
            val files = data[file.documentType]?.toMutableList()
                ?.map { if (it.path == file.path) it.copy(id = file.id, status = DocumentItemAttributes.DocumentItemAttribute) else it }
                ?: run {
                    logger.warn("${EndLoadFile::class.java}: document type for add file not found")
                    listOf()
                }

            data[file.documentType] = files
        }
    }

    /**
     * Удалить файл из списка
     */
    data class RemoteFile(private val file: RegistrationLoaderFile) : FileOperation() {
        override fun apply(data: MutableMap<DocumentType, List<FileUploadInfo>>) {
            // Unlike the other operations, a missing type leaves the map untouched instead of
            // storing an empty list.
            val files = data[file.documentType]?.toMutableList()
                ?: run {
                    logger.warn("${RemoteFile::class.java}: file for delete not found")
                    return
                }

            // Only the first entry with a matching path is removed. If none matches, the unchanged
            // copy is still written back.
            val targetFile = files.find { it.path == file.path }
            targetFile?.let { files.remove(it) }

            data[file.documentType] = files
        }
    }

    /**
     * Количество медиа-файлов не соответствует ожидаемому
     */
    data class SelectMediaFileCounterError(val numberExtra: Int, val type: DocumentType) :
        FileOperation() {
        /**
         * The map is left unchanged. numberExtra and type are only carried as data for whatever
         * handles this operation.
         */
        override fun apply(data: MutableMap<DocumentType, List<FileUploadInfo>>) {}
    }

    /**
     * Файл превысил максимально допустимый размер
     */
    data class FileMaxSizeError(private val name: String, private val type: DocumentType) :
        FileOperation() {
        override fun apply(data: MutableMap<DocumentType, List<FileUploadInfo>>) {
            // The assignment makes the run block return Unit, which is non-null, so the fallback
            // below runs only when the type has no list.
            data[type]
                ?.toMutableList()
                ?.run {
                    // FileListEditor.addFile receives this mutable copy, which is then stored back
                    // under the type.
                    FileListEditor.addFile(this, name, FILE_SIZE_ERROR)
                    data[type] = this
                }
                ?: run {
                    // The error entry is not recorded, and the type gets an empty list.
                    logger.warn("${FileMaxSizeError::class.java}: document type for add file not found")
                    data[type] = listOf()
                }
        }
    }

    /**
     * Файл имеет недопустимый тип
     */
    data class FileTypeError(private val name: String, private val type: DocumentType) :
        FileOperation() {
        override fun apply(data: MutableMap<DocumentType, List<FileUploadInfo>>) {
            data[type]
                ?.toMutableList()
                ?.run {
                    // This follows the same path as FileMaxSizeError, but records FILE_TYPE_ERROR
                    // as the error kind.
                    FileListEditor.addFile(this, name, FILE_TYPE_ERROR)
                    data[type] = this
                }
                ?: run {
                    logger.warn("${FileTypeError::class.java}: document type for add file not found")
                    data[type] = listOf()
                }
        }
    }

    /**
     * Файл не может быть загружен по другой причине
     */
    data class FileOtherError(private val name: String, private val type: DocumentType) :
        FileOperation() {
        override fun apply(data: MutableMap<DocumentType, List<FileUploadInfo>>) {
            data[type]
                ?.toMutableList()
                ?.run {
                    // This follows the same path again, recording OTHER_ERROR for failures that
                    // are neither size nor type related.
                    FileListEditor.addFile(this, name, OTHER_ERROR)
                    data[type] = this
                }
                ?: run {
                    logger.warn("${FileOtherError::class.java}: document type for add file not found")
                    data[type] = listOf()
                }
        }
    }

    /**
     * Изменить список файлов
     */
    abstract fun apply(data: MutableMap<DocumentType, List<FileUploadInfo>>)
}
