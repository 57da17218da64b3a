/*
 * Holds one building as Moshi reads it from the network: its address, completion and payment
 * flags, construction progress, and optional date, project, image and detail address, with
 * snake_case keys mapped by @Json.
 */
package com.beldevia.data.model.network.property

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.auth.address.AddressResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Generated adapter treats id, address, isDone, isPayment and constructionProgress as required, so
 * a missing key fails parsing, while nullable fields may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class BuildingNt(
    val id: String,
    val address: AddressResponse,
    @Json(name = "is_done")
    val isDone: Boolean,
    @Json(name = "is_available_for_account_payment")
    val isPayment: Boolean,
    @Json(name = "construction_progress")
    val constructionProgress: Int,
    @Json(name = "construction_date")
    @LongDate
    val constructionDate: Date?,
    val project: BuildingProjectNt?,
    val image: ImageNt?,
    @Json(name = "key_service")
    val keyService: String?,
    @Json(name = "detail_address")
    val detailAddress: DetailAddressNt?,
)
