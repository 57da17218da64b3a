/*
 * Maps the account state strings received in JSON to enum constants, each through its @Json name
 * for Moshi.
 */
package com.beldevia.data.model.network.property

import com.squareup.moshi.Json

enum class AccountStateNt {
    @Json(name = "registration")
    REGISTRATION,

    @Json(name = "waiting_payment")
    WAITING_PAYMENT,

    @Json(name = "building_in_progress")
    BUILDING_IN_PROGRESS,

    @Json(name = "key_available")
    KEY_AVAILABLE,

    @Json(name = "property")
    PROPERTY,

    @Json(name = "open_door")
    OPEN_DOOR,

    UNKNOWN,
}
