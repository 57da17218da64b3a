/*
 * Holds one provider type read from JSON, where the key "id" fills typeId and every field is
 * required.
 */
package com.beldevia.data.model.network.telephone_directory

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProvidersTypeNt(
    val name: String,
    @Json(name = "id") val typeId: String,
    val icon: ImageNt
)
