/*
 * JSON shape of a detailed street address, with keys remapped to property names; every field is
 * nullable, so any of them may be absent.
 */
package com.beldevia.data.model.network.property

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailAddressNt(
    @Json(name = "street") val street:String?,
    @Json(name = "house_number") val houseNumber:String?,
    @Json(name = "add_house_type1") val building:String?,
    @Json(name = "add_house_number1") val buildingNumber:String?,
    @Json(name = "add_house_type2") val structure:String?,
    @Json(name = "add_house_number2") val structureNumber:String?
)
