package app.filequeue

import documentinfo.DocumentType

/**
 * Файл регистрации
 */
data class RegistrationLoaderFile(
    val id: Int?,
    val name: String?,
    val size: Int?,
    val path: String,
    val documentType: DocumentType,
    val isMedia: Boolean
)
