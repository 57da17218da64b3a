/*
 * Gathers one registration's status, applicant, attached files and the city, project, building and
 * premise it concerns, with planning and progress data.
 */
package com.beldevia.data.model.domain.authentication

import com.beldevia.data.model.domain.authentication.address.AddressBuilding
import com.beldevia.data.model.domain.authentication.address.AddressCity
import com.beldevia.data.model.domain.authentication.address.AddressPremise
import com.beldevia.data.model.domain.authentication.address.AddressProject
import java.util.Date

/**
 * Only comment, date, datePlannedCompletion, ticketType and chatId are nullable; every other field
 * needs a value on construction.
 */
data class RegistrationStatusInfo(
    val status: RegistrationStatus,
    val applicant: Applicant,
    val id: String,
    val number: String,
    val files: List<RegistrationFile>,
    val comment: String?,
    val date: Date?,
    val city: AddressCity,
    val project: AddressProject,
    val building: AddressBuilding,
    val premise: AddressPremise,
    val datePlannedCompletion: Date?,
    val progress: Long,
    val ticketType: TicketTypeLink?,
    val chatId: String?,
)
