/*
 * Moshi model of first-visit data: a required flag and a registration type, both non-null.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirstVisitDataNt(
    @Json(name = "is_first_visit")
    val isFirstVisit: Boolean,
    @Json(name = "registration_type")
    val registrationType: RegistrationTypeNt
)
