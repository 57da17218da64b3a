/*
 * Converts network models of a service request's details into domain models, filling in defaults
 * for missing values. The public details mapper reuses the shared status mapper for the status
 * code and calls private helpers for the manager, the service, the feedback, the ticket type, each
 * form block and each catalog product. Each form block kind is reduced to one of a small set of
 * display blocks: text, date, image selections, user images, user files or catalog.
 */
package com.beldevia.data.model.mappers.servicerequests

import app.network.gmtZone
import com.beldevia.data.model.domain.requests.Feedback
import com.beldevia.data.model.domain.requests.RequestService
import com.beldevia.data.model.domain.requests.ServiceManager
import com.beldevia.data.model.domain.requests.ServiceRequestBlock
import com.beldevia.data.model.domain.requests.ServiceRequestDetails
import com.beldevia.data.model.domain.requests.ServiceRequestImageOption
import com.beldevia.data.model.domain.requests.ServiceRequestProduct
import com.beldevia.data.model.domain.requests.TicketType
import com.beldevia.data.model.mappers.service.toDomain
import com.beldevia.data.model.mappers.toDate
import com.beldevia.data.model.network.service_requests.RequestServiceNt
import com.beldevia.data.model.network.service_requests.ServiceManagerNt
import com.beldevia.data.model.network.service_requests.ServiceRequestBlockNt
import com.beldevia.data.model.network.service_requests.ServiceRequestDetailsNt
import com.beldevia.data.model.network.service_requests.ServiceRequestFeedbackNt
import com.beldevia.data.model.network.service_requests.ServiceRequestProductNt
import com.beldevia.data.model.network.service_requests.TicketTypeNt

/**
 * Null text becomes "", a missing feedback gives a rating of 0, and a null isRateAwaiting or
 * isCancelReasonRequired becomes false. The blocks come from the service's own elements, so a
 * missing service or element list gives an empty list. The feedback rating is passed both as its
 * own field and inside the mapped Feedback object.
 */
fun ServiceRequestDetailsNt.toDomain(): ServiceRequestDetails {
    return ServiceRequestDetails(
        id,
        number,
        text ?: "",
        status.code.toDomain(),
        status.label,
        feedback?.feedbackRating ?: 0,
        manager?.toDomain(),
        service?.toDomain(),
        feedback?.toDomain(),
        chatEnabled,
        chat,
        date.toDate(),
        service?.elements?.map(ServiceRequestBlockNt::toDomain) ?: emptyList(),
        ticketType.toDomain(),
        datePlannedCompletion?.toDate(),
        dateCompletion?.toDate(),
        overdueDays,
        dateSpecialistArrival?.toDate(),
        workTimeTotal,
        invoiceId,
        cancelReason,
        cancelComment,
        isRateAwaiting ?: false,
        isCancelReasonRequired ?: false,
        isChatOpen
    )
}

/**
 * A missing name part or photo becomes an empty string rather than null, so the domain manager
 * never holds null for these.
 */
private fun ServiceManagerNt.toDomain() = ServiceManager(
    user,
    firstName ?: "",
    middleName ?: "",
    lastName ?: "",
    photo?.url ?: ""
)

/**
 * Each missing feedback field gets an empty default: "" for text and status, 0 for the poll and
 * rating, and an empty list for the points.
 */
private fun ServiceRequestFeedbackNt.toDomain() =
    Feedback(id, text ?: "", csiPoll ?: 0, feedbackStatus ?: "", feedbackRating ?: 0, feedbackPoints ?: emptyList())

private fun RequestServiceNt.toDomain() = RequestService(id, name, serviceType.toDomain())

private fun TicketTypeNt.toDomain() = TicketType(id, name)

/**
 * Multi-choice kinds are flattened into text using joinToString's default ", " separator, so
 * variants titled "A" and "B" become "A, B". A single-choice image variant is wrapped in a
 * one-element list. Date passes false as the last argument where DateTime and CalendarEvent pass
 * true. Only CalendarEvent passes a zone, built by gmtZone from its timeZone string, and null when
 * that string is absent.
 */
private fun ServiceRequestBlockNt.toDomain() = when (this) {
    is ServiceRequestBlockNt.CheckBox -> ServiceRequestBlock.TextBlock(
        id,
        title,
        variants.joinToString { it.title })
    is ServiceRequestBlockNt.TextInput -> ServiceRequestBlock.TextBlock(id, title, value)
    is ServiceRequestBlockNt.RadioButtonImage -> ServiceRequestBlock.ImageSelectionsBlock(
        id,
        title,
        listOf(
            ServiceRequestImageOption(
                variant.id,
                variant.title,
                variant.image.url
            )
        )
    )
    is ServiceRequestBlockNt.DropDown -> ServiceRequestBlock.TextBlock(id, title, variant.title)
    is ServiceRequestBlockNt.RadioButton -> ServiceRequestBlock.TextBlock(id, title, variant.title)
    is ServiceRequestBlockNt.CheckBoxTag -> ServiceRequestBlock.TextBlock(
        id,
        title,
        variants.joinToString { it.title })
    is ServiceRequestBlockNt.Time -> ServiceRequestBlock.TextBlock(id, title, value)
    is ServiceRequestBlockNt.Date -> ServiceRequestBlock.DateBlock(id, title, value.toDate(), null, false)
    is ServiceRequestBlockNt.DateTime -> ServiceRequestBlock.DateBlock(id, title, value.toDate(), null, true)
    is ServiceRequestBlockNt.UploadImages -> ServiceRequestBlock.UserImagesBlock(id, title, files.map { it.url })
    is ServiceRequestBlockNt.UploadFiles -> ServiceRequestBlock.UserFilesBlock(id, title, files.map { it.url })
    is ServiceRequestBlockNt.Catalog -> ServiceRequestBlock.CatalogBlock(
        id,
        title,
        products.map { it.toDomain() }
    )
    is ServiceRequestBlockNt.CalendarEvent -> ServiceRequestBlock.DateBlock(
        id,
        title,
        value.toDate(),
        timeZone?.let(String::gmtZone),
        true
    )
}

/**
 * The product image uses its url200 field and is null when the product has no image; price and
 * quantity are copied unchanged.
 */
private fun ServiceRequestProductNt.toDomain() = ServiceRequestProduct(id, title, image?.url200, price, quantity)
