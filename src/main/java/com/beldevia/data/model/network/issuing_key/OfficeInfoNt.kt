/*
 * A required address with an optional coordinates string and an optional ImageNt icon, mapped by a
 * generated Moshi adapter.
 */
package com.beldevia.data.model.network.issuing_key

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfficeInfoNt(
    val address: String,
    val coordinates: String?,
    val icon: ImageNt?,
)
