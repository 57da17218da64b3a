/*
 * Describes a control whose only required property is its SmartControlType; every other field,
 * including the SmartButtonParam list, may be null.
 */
package com.beldevia.data.model.domain.smart

data class SmartControlInfo(
    val archive: Int?,
    val delta: Int?,
    val focus: Int?,
    val graph: Int?,
    val max: Int?,
    val min: Int?,
    val params: List<SmartButtonParam>?,
    val preset: Int?,
    val ptz: Int?,
    val ratio: Double?,
    val svg: String?,
    val title: String?,
    val type: SmartControlType,
    val url: String?,
    val zoom: Int?
)
