/*
 * Wraps an optional main power type, which may be null.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartPowerNt(
    val main: SmartPowerTypeNt?
)
