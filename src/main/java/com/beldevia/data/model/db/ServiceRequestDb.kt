/*
 * Holds one service request as a flat record that keeps both a ServiceRequestState and a separate
 * text label for it, with optional details left nullable.
 */
package com.beldevia.data.model.db

import com.beldevia.data.model.domain.requests.ServiceRequestState
import com.beldevia.data.model.domain.requests.ServiceRequestType
import java.util.Date

/**
 * Generated equality compares every field, so copies differing only in seen or rating are unequal.
 */
data class ServiceRequestDb(
    val id: String,
    val number: String,
    val name: String,
    val description: String,
    val state: ServiceRequestState,
    val stateLabel: String,
    val date: Date,
    val rating: Int,
    val feedbackStatus: String?,
    val premiseId: String,
    val chatId: String?,
    val datePlannedCompletion: Date?,
    val dateCompletion: Date?,
    val overdueDays: Int?,
    val dateSpecialistArrival: Date?,
    val isRateAwaiting: Boolean?,
    val seen: Boolean?,
    val requestType: ServiceRequestType?,
    val provider: String?,
    val isExpired: Boolean
)
