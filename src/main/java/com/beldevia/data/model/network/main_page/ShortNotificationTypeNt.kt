/*
 * Enum read from, and written as, the lowercase string in each @Json name.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json

enum class ShortNotificationTypeNt {
    @Json(name = "accident")
    ACCIDENT,
    @Json(name = "info")
    INFO,
    @Json(name = "success")
    SUCCESS
}
