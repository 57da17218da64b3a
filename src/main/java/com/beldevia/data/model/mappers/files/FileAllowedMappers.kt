/*
 * Maps the allowed-file-types response to domain objects, one per extension with its MIME types,
 * and can flatten that result into one MIME-type set.
 */
package com.beldevia.data.model.mappers.files

import com.beldevia.data.model.domain.files.AllowedFileType
import com.beldevia.data.model.domain.files.AllowedFileTypes
import com.beldevia.data.model.network.files.AllowedFileTypeNt
import com.beldevia.data.model.network.files.AllowedFileTypesNt

fun AllowedFileTypesNt.toDomain(): AllowedFileTypes = AllowedFileTypes(allowed = allowed.map { it.toDomain() })

private fun AllowedFileTypeNt.toDomain(): AllowedFileType = AllowedFileType(
    extension = extension,
    mimeTypes = mimeTypes
)

/**
 * A MIME type listed under several extensions appears once in the set; an empty allowed list gives
 * an empty set.
 */
fun AllowedFileTypes.toMimeTypes(): Set<String> = allowed.flatMap { it.mimeTypes }.toSet()
