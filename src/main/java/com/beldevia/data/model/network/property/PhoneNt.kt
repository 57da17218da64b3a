/*
 * Holds one phone entry; comment_for_client maps to comment, and only id and phone must be
 * non-null.
 */
package com.beldevia.data.model.network.property

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneNt(
    val id: String,
    val phone: String,
    val code: String?,
    @Json(name = "comment_for_client")
    val comment: String?
) {
    companion object {
        const val CODE_CLIENT_COMMUNICATION = "client_communication"
    }
}
