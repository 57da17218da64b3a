package com.beldevia.data.model.network.auth

import com.squareup.moshi.Json

enum class RegistrationTypeNt {
    /** Зарегистрировался по приглашению застройщика для синхронизации */
    @Json(name = "owner_builder_sync")
    OWNER_BUILDER_SYNC,

    @Json(name = "worker")
    WORKER,

    /** Зарегистрировался как клиент */
    @Json(name = "client")
    CLIENT,

    /** Зарегистрировался как застройщик */
    @Json(name = "owner")
    OWNER,

    /** Зарегистрировался по приглашению застройщика */
    @Json(name = "by_owner")
    BY_OWNER,

    @Json(name = "by_worker")
    BY_WORKER,
}
