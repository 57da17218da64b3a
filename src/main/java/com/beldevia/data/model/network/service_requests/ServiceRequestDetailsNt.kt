package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceRequestDetailsNt(
    val id: String,
    val number: String,
    val text: String?,
    val date: Long,
    val status: ServiceRequestStatusNt,
    val service: RequestServiceNt?,
    @Json(name = "chat_enabled")
    val chatEnabled: Boolean,
    val chat: String?,
    val manager: ServiceManagerNt?,
    val feedback: ServiceRequestFeedbackNt?,
    @Json(name = "ticket_type")
    val ticketType: TicketTypeNt,
    @Json(name = "date_planned_completion")
    val datePlannedCompletion: Long?,
    @Json(name = "date_complete")
    val dateCompletion: Long?,
    @Json(name = "overdue_days")
    val overdueDays: Int?,
    @Json(name = "date_specialist_arrival")
    val dateSpecialistArrival: Long?,
    @Json(name = "work_time_total")
    val workTimeTotal: Int?,
    @Json(name = "invoice_id")
    val invoiceId: Int?,
    @Json(name = "cancel_reason")
    val cancelReason: String?,
    @Json(name = "cancel_comment")
    val cancelComment: String?,
    @Json(name = "csi_rate_availability")
    val isRateAwaiting: Boolean?,
    @Json(name = "request_cancel_reason")
    val isCancelReasonRequired: Boolean?,
    @Json(name = "is_chat_open")
    val isChatOpen: Boolean,
)
