/*
 * Holds three required, non-null strings for a support contact.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportContactNt(
    val displayName: String,
    val email: String,
    val phoneNumber: String,
)
