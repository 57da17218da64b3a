/*
 * Holds an id, a reason and an image, all non-null, so decoding rejects any missing or null key.
 */
package com.beldevia.data.model.network.service_requests

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyAppealReasonNt(
        val id: String,
        val reason: String,
        val image: ImageNt
)
