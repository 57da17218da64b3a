/*
 * Wraps a list of extension and MIME type pairs as one value.
 */
package com.beldevia.data.model.domain.files

data class AllowedFileTypes(val allowed: List<AllowedFileType>)
