/*
 * Moshi-serialized network model pairing one meta object with a list of signals.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartDeviceInfoNt(
    val meta: SmartMetaNt,
    val signals: List<SmartSignalNt>,
)
