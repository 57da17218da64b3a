/*
 * Pairs a local image URI with its integer file number.
 */
package com.beldevia.data.model.domain.checklist

data class ImageUploadRow(
    val localUri: String,
    val fileNumber: Int,
)
