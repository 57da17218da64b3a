package com.beldevia.data.model.mappers.servicerequests

import com.beldevia.data.model.db.ServiceRequestDb
import com.beldevia.data.model.domain.requests.OutageStatus
import com.beldevia.data.model.domain.requests.ServiceRequest
import com.beldevia.data.model.domain.requests.ServiceRequestState
import com.beldevia.data.model.mappers.toDate
import com.beldevia.data.model.network.service_requests.ServiceRequestNt
import com.beldevia.data.model.network.service_requests.ServiceRequestStatusType

/**
 * The mapping is one-to-one except that FINISHED becomes DONE. Because the when is exhaustive,
 * adding a new status type breaks compilation until it is mapped here.
 */
fun ServiceRequestStatusType.toDomain(): ServiceRequestState {
    return when (this) {
        ServiceRequestStatusType.IN_PROGRESS -> ServiceRequestState.IN_PROGRESS
        ServiceRequestStatusType.WAITING -> ServiceRequestState.WAITING
        ServiceRequestStatusType.CANCELED -> ServiceRequestState.CANCELED
        ServiceRequestStatusType.FINISHED -> ServiceRequestState.DONE
        ServiceRequestStatusType.WAITING_FOR_CHECK -> ServiceRequestState.WAITING_FOR_CHECK
        ServiceRequestStatusType.WAITING_FOR_RATE -> ServiceRequestState.WAITING_FOR_RATE
        ServiceRequestStatusType.WAITING_FOR_PAYMENT -> ServiceRequestState.WAITING_FOR_PAYMENT
        ServiceRequestStatusType.PAID -> ServiceRequestState.PAID
        ServiceRequestStatusType.RATED -> ServiceRequestState.RATED
    }
}


/**
 * Only isRateAwaiting is defaulted, from null to false; every other field is copied as stored.
 */
fun ServiceRequestDb.toDomain(): ServiceRequest {
    return ServiceRequest(
        id,
        number,
        name,
        description,
        state,
        stateLabel,
        date,
        rating,
        feedbackStatus,
        premiseId,
        chatId,
        datePlannedCompletion,
        dateCompletion,
        overdueDays,
        dateSpecialistArrival,
        isRateAwaiting = isRateAwaiting ?: false,
        seen = seen,
        requestType = requestType,
        provider = provider,
        isExpired = isExpired
    )
}

/**
 * The row's name is taken from the service name, not from the request. Null text becomes "", and a
 * missing feedback gives a rating of 0 and a null feedback status. The last four arguments are
 * fixed values rather than read from the network object.
 */
internal fun ServiceRequestNt.toDb(premiseId: String): ServiceRequestDb {
    return ServiceRequestDb(
        this.id,
        this.number,
        this.service.name,
        this.text ?: "",
        this.status.code.toDomain(),
        this.status.label,
        this.date.toDate(),
        this.feedback?.feedbackRating ?: 0,
        this.feedback?.feedbackStatus,
        premiseId,
        this.chat,
        this.datePlannedCompletion?.toDate(),
        this.dateCompletion?.toDate(),
        this.overdueDays,
        this.dateSpecialistArrival?.toDate(),
        this.isRateAwaiting,
        null,
        null,
        null,
        false
    )
}

/**
 * Outage statuses are mapped to the nearest request states, so a planned outage shows as WAITING
 * and a finished one as DONE.
 */
fun OutageStatus.toRequestState(): ServiceRequestState {
    return when (this) {
        OutageStatus.PLANNED -> ServiceRequestState.WAITING
        OutageStatus.IN_PROGRESS -> ServiceRequestState.IN_PROGRESS
        OutageStatus.FINISHED -> ServiceRequestState.DONE
    }
}
