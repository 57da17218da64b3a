/*
 * Describes one property decoded from JSON, with Moshi code generation producing its adapter.
 * Several JSON keys map to differently named properties, such as premise_type to miriTro and
 * have_meter to hasCounters. Fields typed with a question mark, such as customName, account and
 * accessStatus, accept null, and all others must hold a value.
 */
package com.beldevia.data.model.network.property

import com.beldevia.data.model.network.auth.address.AddressResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PropertyNt(
    val id: String,
    val address: AddressResponse,
    @Json(name = "custom_name")
    val customName: String?,
    val floor: Int,
    @Json(name = "full_area")
    val area: Float,
    @Json(name = "rooms_count")
    val roomsCount: Int,
    @Json(name = "rooms_count_text")
    val roomsCountText: String?,
    val number: String,
    @Json(name = "premise_type")
    val miriTro: MiriTroNt,
    val section: String?,
    val building: BuildingNt,
    val account: OwnerAccountNt?,
    @Json(name = "have_meter")
    val hasCounters: Boolean,
    @Json(name = "have_camera")
    val hasCameras: Boolean,
    @Json(name = "smart_apartment")
    val hasSmart: Boolean,
    @Json(name = "chat_bot_available")
    val chatBotAvailable: Boolean,
    @Json(name = "access")
    val accessStatus: PremiseAccessStatusNt?
)
