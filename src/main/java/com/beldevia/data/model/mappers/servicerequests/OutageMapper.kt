/*
 * Converts the network outage list into domain outage events, and can turn a domain event into a
 * service request row tied to a premise. Each event takes its title and icon from the affected
 * resource and its provider from the company. Its outage code and status go through private enum
 * mappers. The expiry check compares the activation time with the current clock and treats
 * finished outages as not expired.
 */
package com.beldevia.data.model.mappers.servicerequests

import com.beldevia.data.model.db.ServiceRequestDb
import com.beldevia.data.model.domain.requests.OutageCode
import com.beldevia.data.model.domain.requests.OutageEvent
import com.beldevia.data.model.domain.requests.OutageList
import com.beldevia.data.model.domain.requests.OutageStatus
import com.beldevia.data.model.domain.requests.ServiceRequestType
import com.beldevia.data.model.network.service_requests.OutageCodeNt
import com.beldevia.data.model.network.service_requests.OutageEventNt
import com.beldevia.data.model.network.service_requests.OutageListNt
import com.beldevia.data.model.network.service_requests.OutageStatusNt

fun OutageListNt.toDomain() = OutageList(
    items = items.map { it.toDomain() }
)

private fun OutageEventNt.toDomain(): OutageEvent {
    // The icon falls back to an empty string when the resource has no 200-size URL. Resource,
    // company and type are read without null checks.
    return OutageEvent(
        id = id,
        title = resource.name,
        description = details,
        isExpired = isExpired,
        deactivationDate = deactivationDate,
        activationDate = activationDate,
        provider = company.name,
        icon = resource.icon?.url200 ?: "",
        phone = this.phone,
        code = this.type.code.toDomain(),
        status = status.toDomain()
    )
}

private fun OutageCodeNt.toDomain() = when (this) {
    OutageCodeNt.EMERGENCY -> OutageCode.EMERGENCY
    OutageCodeNt.PLANNED -> OutageCode.PLANNED
    OutageCodeNt.UNKNOWN -> OutageCode.UNKNOWN
}

private fun OutageStatusNt.toDomain() = when (this) {
    OutageStatusNt.PLANNED -> OutageStatus.PLANNED
    OutageStatusNt.IN_PROGRESS -> OutageStatus.IN_PROGRESS
    OutageStatusNt.FINISHED -> OutageStatus.FINISHED
}

// Started in the past and not yet finished
private val OutageEventNt.isExpired
    get() = activationDate.time < System.currentTimeMillis()
            && status != OutageStatusNt.FINISHED

/**
 * The event id fills id; the premiseId argument is stored as premiseId, so the premise's list
 * holds its outages.
 */
fun OutageEvent.toRequestDb(premiseId: String) = ServiceRequestDb(
    id = this.id.toString(),
    number = "",
    name = this.title,
    description = this.description,
    state = this.status.toRequestState(),
    stateLabel = "",
    date = this.activationDate,
    rating = 5,
    feedbackStatus = null,
    premiseId = premiseId,
    chatId = null,
    datePlannedCompletion = this.deactivationDate,
    dateCompletion = null,
    overdueDays = null,
    dateSpecialistArrival = null,
    isRateAwaiting = null,
    seen = null,
    requestType = this.code.toRequestType(),
    provider = this.provider,
    isExpired = isExpired
)

/**
 * Only emergency and planned codes have a request type. UNKNOWN reaches the else branch and yields
 * null, so the result type is nullable.
 */
private fun OutageCode.toRequestType() = when (this) {
    OutageCode.EMERGENCY -> ServiceRequestType.EMERGENCY
    OutageCode.PLANNED -> ServiceRequestType.PLANNED
    else -> null
}
