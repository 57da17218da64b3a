/*
 * Moshi model of a promo code history entry: the code, the referral's profile link, a status and a
 * nullable points value, with created_at read into a Date by the converter qualified with
 * @LongDate.
 */
package com.beldevia.data.model.network.loyalty_program.codes_history

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.loyalty_program.UserProfileLinkNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PromoCodeNt(
    @Json(name = "code")
    val code: String,
    @Json(name = "referral")
    val referral: UserProfileLinkNt,
    @Json(name = "status")
    val status: PromoCodeStatusNt,
    @Json(name = "points_earned")
    val pointsEarned: Int?,
    @Json(name = "created_at")
    @LongDate
    val createdDate: Date
)
