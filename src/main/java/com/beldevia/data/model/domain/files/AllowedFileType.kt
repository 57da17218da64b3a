/*
 * Pairs one file extension with a list of MIME type strings.
 */
package com.beldevia.data.model.domain.files

data class AllowedFileType(val extension: String, val mimeTypes: List<String>)
