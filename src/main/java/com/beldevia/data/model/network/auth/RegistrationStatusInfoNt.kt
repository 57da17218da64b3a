/*
 * Describes a registration appeal as returned by the server, mapping JSON keys such as
 * applicant_chat_id, status, request_status, files and ticket_type onto differently named
 * properties. Only id and premise are non-null, so those keys must be present with values, while
 * every other property may be null. Both applicant and owner reuse ApplicantNt.
 */
package com.beldevia.data.model.network.auth

import com.beldevia.data.model.network.auth.address.AddressBuildingNt
import com.beldevia.data.model.network.auth.address.AddressCityNt
import com.beldevia.data.model.network.auth.address.AddressPremiseNt
import com.beldevia.data.model.network.auth.address.AddressProjectNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationStatusInfoNt(
    @Json(name = "applicant_chat_id") val chatId: String?,
    val id: String,
    @Json(name = "status") val registerStatus: RegistrationStatusNt?,
    @Json(name = "request_status") val additionStatus: AdditionRequestStatusNt?,
    val applicant: ApplicantNt?,
    val owner: ApplicantNt?,
    val number: String?,
    @Json(name = "files") val filePackages: List<FilePackageNt>?,
    val comment: String?,
    val date: Long?,
    val city: AddressCityNt?,
    val project: AddressProjectNt?,
    val building: AddressBuildingNt?,
    val premise: AddressPremiseNt,
    @Json(name = "date_planned_completion") val datePlannedCompletion: Long?,
    val progress: Long?,
    @Json(name = "ticket_type") val ticketType: TicketTypeLinkNt?,
)
