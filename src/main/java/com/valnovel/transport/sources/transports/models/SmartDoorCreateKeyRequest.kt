/*
 * Groups seven strings (two ids, a MAC address, two tokens, a master key and a signature algorithm
 * name) into one smart-door key request.
 */
package com.valnovel.transport.sources.transports.models

import androidx.annotation.Keep

@Keep
data class SmartDoorCreateKeyRequest(
    val secureId: String,

    val publicId: String,
    val macAddress: String,
    val signatureToken: String,
    val accessToken: String,
    val masterKey: String,

    val signatureAlgorithm: String,
)
