/*
 * Models one stored access key with its lock, period, settings, signature key and usage, and
 * decides whether the current moment lies outside the key's period. The period bounds stay strings
 * until isExpired turns each one into a Date through a chain of ISO-8601 parsers.
 */
package com.beldevia.data.model.domain.keyless_access

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date

data class CryptoKey(
    val id: String,
    val accessToken: String,
    val compositeKeyId: String,
    val created: String,
    val lock: com.beldevia.data.model.domain.keyless_access.Lock,
    val modified: String,
    val period: com.beldevia.data.model.domain.keyless_access.Period,
    val settings: com.beldevia.data.model.domain.keyless_access.Settings,
    val signatureKey: com.beldevia.data.model.domain.keyless_access.SignatureKey,
    val title: String,
    val usage: com.beldevia.data.model.domain.keyless_access.Usage,
) {
    /**
     * Returns true both before period.from and after period.till, so a key that is not yet valid
     * also counts as expired. Both bounds are inclusive: with from parsing to 1000 ms and now at
     * 1000, the result is false.
     */
    fun isExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        val fromTime = period.from.fromIso8601().time
        val tillTime = period.till.fromIso8601().time

        // 1. До начала периода
        if (currentTime < fromTime) {
            return true
        }

        // 2. После конца периода
        if (currentTime > tillTime) {
            return true
        }

        return false
    }

    /**
     * Tries Instant.parse first, then a zoned ISO_DATE_TIME parse, then a zoneless local time read
     * as UTC. If the last parse fails, its exception reaches the caller.
     */
    private fun String.fromIso8601(): Date {
        return try {
            Date.from(Instant.parse(this))
        } catch (e: DateTimeParseException) {
            try {
                Date.from(ZonedDateTime.parse(this, DateTimeFormatter.ISO_DATE_TIME).toInstant())
            } catch (e2: DateTimeParseException) {
                Date.from(
                    LocalDateTime.parse(this, DateTimeFormatter.ISO_DATE_TIME)
                        .toInstant(ZoneOffset.UTC)
                )
            }
        }
    }
}
