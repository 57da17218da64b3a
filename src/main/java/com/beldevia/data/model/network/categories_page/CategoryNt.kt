/*
 * Category entry decoded by a generated Moshi adapter; id and name are required, while the
 * background colour and icon may be null.
 */
package com.beldevia.data.model.network.categories_page

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The icon key fills the image field, and an absent is_partner_bonus falls back to the Kotlin
 * default of false.
 */
@JsonClass(generateAdapter = true)
data class CategoryNt(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "background_color")
    val backgroundColor: String?,
    @Json(name = "icon")
    val image: ImageNt?,
    @Json(name = "is_partner_bonus")
    val isPartnerBonus: Boolean = false
)
