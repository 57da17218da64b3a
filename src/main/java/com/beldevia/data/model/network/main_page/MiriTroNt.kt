/*
 * Enum whose constants Moshi reads from, and writes as, the lowercase snake_case strings in each
 * @Json name; any other string fails to parse.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json

enum class MiriTroNt {
    @Json(name = "storeroom")
    STOREROOM,
    @Json(name = "commercial")
    COMMERCIAL,
    @Json(name = "flat")
    FLAT,
    @Json(name = "park")
    PARK,
    @Json(name = "apartments")
    APARTMENTS,
    @Json(name = "communal_apartment")
    COMMUNAL_APARTMENT,
    @Json(name = "dormitory")
    DORMITORY,
    @Json(name = "parking_with_heating")
    PARKING_WITH_HEATING
}
