/*
 * Holds one service form as read from the network: identity and texts, an optional detail image,
 * the ordered list of form elements, two flags and ticket-routing fields. The generated adapter
 * reads and writes these fields under the snake_case names given in @Json.
 */
package com.beldevia.data.model.network.service

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceConstructorNt(
    val id: String,
    val name: String,
    val description: String?,
    @Json(name = "image_detail") val detailImage: ImageNt?,
    val elements: List<ServiceConstructorElementNt>,
    @Json(name = "is_auto_invoice") val isAutoInvoice: Boolean,
    @Json(name = "button_title") val buttonTitle: String?,
    @Json(name = "is_rated") val isRated: Boolean,
    @Json(name = "ticket_department") val ticketDepartment: String?,
    @Json(name = "ticket_kind") val ticketKind: String?,
    @Json(name = "ticket_type") val ticketType: TicketTypeNt?,
    @Json(name = "max_total_time") val maxTotalTime: Int?,
)
