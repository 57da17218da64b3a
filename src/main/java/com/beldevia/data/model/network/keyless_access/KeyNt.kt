/*
 * Holds one key record read from JSON, with eleven required non-null properties, including the
 * keyIds, payload and share lists that KeyNtJsonAdapter parses.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyNt(
    val created: String,
    val id: String,
    val keyIds: List<String>,
    val maintenance: MaintenanceNt,
    val modified: String,
    val payload: List<PayloadNt>,
    val period: PeriodNt,
    val serviceCompanyId: String,
    val share: List<String>,
    val title: String,
    val type: String
)
