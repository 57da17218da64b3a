/*
 * Moshi model with an id, a file read from the attachment key, and a type, all three required.
 */
package com.beldevia.data.model.network.auth

import com.beldevia.data.model.network.FileResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilePackageNt(
    val id: Int,
    @Json(name = "attachment")
    val file: FileResponse,
    val type: RegistrationFilesTypeNt,
)
