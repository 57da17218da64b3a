/*
 * A partner company with a required name and logo image, and an optional description that JSON may
 * omit or set to null.
 */
package com.beldevia.feature.screens.calbevel.list_bonuses.data.network

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerBonusCompanyNt(
    @Json(name = "name") val name: String,
    @Json(name = "logo") val logo: ImageNt,
    @Json(name = "description") val description: String?
)
