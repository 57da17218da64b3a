/*
 * Carries four JSON identifier fields, which Moshi's generated adapter parses as strings.
 */
package com.beldevia.data.model.network.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null, so a missing or null key makes parsing throw.
 */
@JsonClass(generateAdapter = true)
data class BuyerCatalogInfoNt(
    @Json(name = "city_id") val idCity: String,
    @Json(name = "project_id") val idProject: String,
    @Json(name = "building_id") val idBuilding: String,
    @Json(name = "premise_type") val idMiriTro: String,
)
