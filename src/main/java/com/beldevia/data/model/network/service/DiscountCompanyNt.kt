package com.beldevia.data.model.network.service

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonClass

/**
 * A company identified by id, with an optional logo image.
 */
@JsonClass(generateAdapter = true)
data class DiscountCompanyNt(
    val id: String,
    val logo: ImageNt?
)
