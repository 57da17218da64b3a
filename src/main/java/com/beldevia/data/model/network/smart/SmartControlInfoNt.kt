/*
 * Holds one smart control's description as parsed from JSON by Moshi; every field may be null
 * except type, which the paired adapter requires to be present.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartControlInfoNt(
    val archive: Int?,
    val delta: Int?,
    val focus: Int?,
    val graph: Int?,
    val max: Int?,
    val min: Int?,
    val params: List<SmartButtonParamNt>?,
    val preset: Int?,
    val ptz: Int?,
    val ratio: Double?,
    val svg: String?,
    val title: String?,
    val type: SmartControlTypeNt,
    val url: String?,
    val zoom: Int?
)
