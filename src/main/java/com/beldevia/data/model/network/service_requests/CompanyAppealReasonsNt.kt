/*
 * Wraps the "results" array, and its generated adapter decodes each element as a
 * CompanyAppealReasonNt.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyAppealReasonsNt(
        val results: List<CompanyAppealReasonNt>
)
