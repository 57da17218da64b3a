/*
 * Client registration states. Moshi maps each @Json wire name to its constant and rejects any
 * other string.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.Json

enum class ClientStatusNt {

    @Json(name = "registered")
    REGISTERED,

    @Json(name = "not_registered")
    NOT_REGISTERED,

    @Json(name = "registration_in_progress")
    REGISTRATION_IN_PROGRESS,

    @Json(name = "registered_delete")
    REGISTERED_DELETE
}
