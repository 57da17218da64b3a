/*
 * Describes a registration file by its id, url, name, extension and MIME type, with an optional
 * local path, a PDF flag, its document type and a package id.
 */
package com.beldevia.data.model.domain.authentication

data class RegistrationFile(
    val id: Int,
    val url: String,
    val name: String,
    val extension: String,
    val mimeType: String,
    val localPath: String?,
    val isPdf: Boolean,
    val type: RegistrationFilesType,
    val packageId: Int,
)
