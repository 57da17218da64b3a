/*
 * Holds one service constructor element decoded from network JSON: identity, text, element type,
 * required flag, variants, dependency fields, defaults, files, products and time slots.
 */
package com.beldevia.data.model.network.service

import com.beldevia.data.model.network.DocumentNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only variants has a default value, so the generated adapter substitutes emptyList() when that
 * key is absent.
 */
@JsonClass(generateAdapter = true)
data class ServiceConstructorElementNt(
    val id:String,
    val title:String,
    val text:String?,
    @Json(name = "element_type")
    val elementType:ServiceElementType,
    @Json(name = "is_required")
    val required:Boolean,
    val variants:List<ServiceConstructorVariant> = emptyList(),
    @Json(name = "depends_on_element")
    val dependsOnElement:String?,
    @Json(name = "depends_on_variants")
    val dependsOnOption:List<String>?,
    val files:List<DocumentNt>?,
    val products:List<ServiceProductNt>?,
    val default:String?,
    val placeholder:String?,
    val defaults:List<String>?,
    var timeSlots:List<DateAndTimeSlot>?,
    var order:Int,
)
