/*
 * Models one service request and derives status flags from it: activity comes from its state, and
 * the other flags come from which nullable dates and counts are set.
 */
package com.beldevia.data.model.domain.requests

import java.util.Date

data class ServiceRequest(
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
    val unreadMessages: Int = 0,
    val isRateAwaiting: Boolean,
    val seen: Boolean?,
    val requestType: ServiceRequestType?,
    val provider: String?,
    val isExpired: Boolean
) {
    val isActive: Boolean
        get() = state.isActive()

    /**
     * Body flags are set once at construction and are left out of equals.
     */
    val isCompleted: Boolean = dateCompletion != null

    /**
     * For example, overdueDays 3 with a planned date and no arrival or completion gives true,
     * while overdueDays 0 gives false.
     */
    val isOverdue: Boolean
        get() = !isCompleted && !hasDateArrival && hasDatePlannedCompletion && hasOverdueDays

    val hasDateArrival: Boolean = dateSpecialistArrival != null

    val hasDatePlannedCompletion: Boolean = datePlannedCompletion != null

    val hasOverdueDays: Boolean = overdueDays != null && overdueDays > 0
}
