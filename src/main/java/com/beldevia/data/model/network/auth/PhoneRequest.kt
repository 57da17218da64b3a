/*
 * Request body that serializes a single phone string under the "phone" key through Moshi.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneRequest(
    val phone: String
)
