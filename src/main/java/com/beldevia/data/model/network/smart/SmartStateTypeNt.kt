/*
 * Kinds of smart state; all but UNKNOWN have lowercase JSON names.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.Json

enum class SmartStateTypeNt {
    @Json(name = "ok")
    OK,
    @Json(name = "disconnect")
    DISCONNECT,
    @Json(name = "water")
    WATER,
    UNKNOWN
}
