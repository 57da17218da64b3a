package com.beldevia.data.model.network.issuing_key

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonClass

/**
 * Same fields and rules as OfficeInfoNt, mapped through NortaViaNtJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class NortaViaNt(
    val address: String,
    val coordinates: String?,
    val icon: ImageNt?,
)
