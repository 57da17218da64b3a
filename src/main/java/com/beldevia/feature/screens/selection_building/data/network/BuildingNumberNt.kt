/*
 * One building entry read from JSON; each field is nullable, and the list_group_name key lands in
 * group.
 */
package com.beldevia.feature.screens.selection_building.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BuildingNumberNt(
    @Json(name = "id")              val id: String?,
    @Json(name = "number")          val number: String?,
    @Json(name = "list_group_name") val group: String?,
)
