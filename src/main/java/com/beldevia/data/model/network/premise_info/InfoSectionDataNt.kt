/*
 * Premise details decoded by Moshi, with @Json mapping snake_case keys such as "full_area" and
 * "premise_type" to fields. Address, area, premise type and complex are required, while the other
 * fields may be null.
 */
package com.beldevia.data.model.network.premise_info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoSectionDataNt(
    @Json(name = "custom_name") val customName: String?,
    val address: AddressDataNt,
    val account: AccountDataNt?,
    @Json(name = "rooms_count_text") val roomCountText: String?,
    @Json(name = "rooms_count") val roomCount: Int?,
    @Json(name = "full_area") val area: Float,
    @Json(name = "max_floor") val maxFloor: Int?,
    @Json(name = "floor") val floorValue: Int?,
    @Json(name = "premise_type") val miriTro: MiriTroNt,
    @Json(name = "residential_complex") val complex: ResidentialComplexNt
)
