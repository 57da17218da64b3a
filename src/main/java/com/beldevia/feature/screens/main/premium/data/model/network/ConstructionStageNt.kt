/*
 * Lists the construction stages that Moshi reads and writes as the lowercase strings given on each
 * constant, through its built-in enum support.
 */
package com.beldevia.feature.screens.main.premium.data.model.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ConstructionStageNt {
    @Json(name = "build")
    BUILD,

    @Json(name = "renovation")
    RENOVATION,

    @Json(name = "completed")
    COMPLETED;
}
