/*
 * Describes one outage with its dates, kind and status; only provider and phone may be null.
 */
package com.beldevia.data.model.domain.requests

import java.util.Date

data class OutageEvent(
    val id: Long,
    val title: String,
    val description: String,
    val isExpired: Boolean,
    val deactivationDate: Date,
    val activationDate: Date,
    val provider: String?,
    val icon: String,
    val phone: String?,
    val code: OutageCode,
    val status: OutageStatus
)
