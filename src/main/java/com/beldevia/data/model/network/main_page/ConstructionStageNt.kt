/*
 * Construction stage values, parsed from lowercase strings via their @Json names.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json

enum class ConstructionStageNt {
    @Json(name = "build")
    BUILD,
    @Json(name = "renovation")
    RENOVATION,
    @Json(name = "completed")
    COMPLETED,
}
