/*
 * Carries the one required url of a smart button action.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartButtonActionNt(
    val url: String
)
