/*
 * Pairs a registration status code with its display label; both are required.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationStatusNt(
    val code: RegistrationStatusTypeNt,
    val label: String,
)
