/*
 * Holds the full details of one service request as an immutable value: its state and label,
 * rating, optional manager, service and feedback, chat data, dates, blocks and cancellation data.
 */
package com.beldevia.data.model.domain.requests

import java.util.Date

/**
 * The isRateAwaiting, isCancelReasonRequired and isChatOpen flags are stored as passed in and are
 * not derived from state here.
 */
data class ServiceRequestDetails(
    val id: String,
    val number: String,
    val text: String,
    val state: ServiceRequestState,
    val stateLabel: String,
    val rating: Int,
    val manager: ServiceManager?,
    val service: RequestService?,
    val feedback: Feedback?,
    val chatEnabled: Boolean,
    val chat: String?,
    val date: Date,
    val blocks: List<ServiceRequestBlock>,
    val ticketType: TicketType,
    val datePlannedCompletion: Date?,
    val dateCompletion: Date?,
    val overdueDays: Int?,
    val dateSpecialistArrival: Date?,
    val workTimeTotal: Int?,
    val invoiceId: Int?,
    val cancelReason: String?,
    val cancelComment: String?,

    val isRateAwaiting: Boolean,
    val isCancelReasonRequired: Boolean,
    val isChatOpen: Boolean,
)
