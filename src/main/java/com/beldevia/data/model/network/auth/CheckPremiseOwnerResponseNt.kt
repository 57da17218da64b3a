/*
 * Moshi reply model with two nullable fields, so either JSON key may be absent.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckPremiseOwnerResponseNt(
    @Json(name = "blocked_to")
    val blockedTo: Long?,
    @Json(name = "is_check_passed")
    val isCheckPassed: Boolean?,
)
