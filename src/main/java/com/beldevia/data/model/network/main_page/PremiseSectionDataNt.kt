/*
 * Groups the premise's names, camera flag, image, short notifications and the premise_type value
 * held as miriTro.
 */
package com.beldevia.data.model.network.main_page

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremiseSectionDataNt(
    @Json(name = "company_name")
    val companyName: String,
    @Json(name = "residential_complex_name")
    val residentialComplexName: String,
    @Json(name = "premise_name")
    val premiseName: String,
    @Json(name = "premise_button_name")
    val premiseButtonName: String,
    @Json(name = "accident")
    val accident: AccidentNt?,
    @Json(name = "has_cameras")
    val hasCameras: Boolean,
    @Json(name = "premise_image")
    val premiseImage: ImageNt,
    @Json(name = "short_notifications")
    val shortNotifications: List<ShortNotificationNt>,
    @Json(name = "premise_type")
    val miriTro: MiriTroNt,
)
