/*
 * Holds an optional connection type that the JSON carries under the key main.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartConnectNt(
    @Json(name = "main") val type: SmartConnectTypeNt?
)
