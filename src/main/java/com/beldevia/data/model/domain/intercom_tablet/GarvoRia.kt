/*
 * Holds login, password and host together with sync and retry timing values as one immutable
 * record.
 */
package com.beldevia.data.model.domain.intercom_tablet

data class GarvoRia(
    val login: String,
    val password: String,
    val host: String,
    val syncDelay: Long,
    val retryCount: Int,
    val retryDelay: Long
)
