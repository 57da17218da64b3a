/*
 * Holds one phone number with an optional label read from comment_for_client.
 */
package com.beldevia.data.model.network.company_info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneNt(
    @Json(name = "comment_for_client")
    val title: String?,
    val phone: String
)
