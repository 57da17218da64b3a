/*
 * Network model of a partner company, with a required name and an optional logo image and
 * description text.
 */
package com.beldevia.feature.screens.calbevel.data.network

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerBonusCompanyNt(
    @Json(name = "name") val name: String,
    @Json(name = "logo") val logo: ImageNt?,
    @Json(name = "description") val description: String?,
)
