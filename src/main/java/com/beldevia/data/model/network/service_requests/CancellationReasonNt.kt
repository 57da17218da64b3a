/*
 * Holds a required code plus an optional display name and an optional ImageNt, decoded by a
 * generated Moshi adapter.
 */
package com.beldevia.data.model.network.service_requests

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancellationReasonNt(
        val code: String,
        val name: String?,
        val image: ImageNt?
)
