/*
 * Registration file kinds; @Json sets each JSON string, so CERTIFICATE is sent as
 * deed_of_transfer.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.Json

enum class RegistrationFilesTypeNt {
    @Json(name = "passport")
    PASSPORT,

    @Json(name = "registration_document")
    REGISTRATION_DOCUMENT,

    @Json(name = "deed_of_transfer")
    CERTIFICATE,
}
