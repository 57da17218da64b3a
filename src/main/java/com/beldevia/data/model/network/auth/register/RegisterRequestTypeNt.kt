/*
 * Registration request kinds, exchanged in JSON under their annotated Moshi names.
 */
package com.beldevia.data.model.network.auth.register

import com.squareup.moshi.Json

enum class RegisterRequestTypeNt {
    @Json(name = "register_request") REGISTER,
    @Json(name = "addition_request") ADDITION
}
