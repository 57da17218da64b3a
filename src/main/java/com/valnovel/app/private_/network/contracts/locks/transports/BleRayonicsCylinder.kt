/*
 * Immutable transport kind carrying three string values, all required at construction.
 */
package com.valnovel.app.private_.network.contracts.locks.transports

import androidx.annotation.Keep

@Keep
data class BleRayonicsCylinder(
    val deviceName:String,
    val registerCode:String,
    val ivCode:String
) : LockTransportDto() {
}
