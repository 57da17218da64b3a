/*
 * Notification payload; id and text keep their property names as JSON keys.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortNotificationNt(
    val id: String,
    val text: String,
    @Json(name = "type_code")
    val typeCode: ShortNotificationTypeNt,
)
