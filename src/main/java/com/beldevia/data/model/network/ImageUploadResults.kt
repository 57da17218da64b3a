/*
 * Holds the non-null list of ImageUploadResult items read from one response object.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageUploadResults(val results: List<ImageUploadResult>)
