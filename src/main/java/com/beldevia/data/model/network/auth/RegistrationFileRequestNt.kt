/*
 * A request item naming one registration file by integer id and document type.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationFileRequestNt(
    val id: Int,
    val type: RegistrationFilesTypeNt,
)
