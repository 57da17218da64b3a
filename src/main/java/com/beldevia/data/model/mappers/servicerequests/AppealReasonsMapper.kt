/*
 * Maps appeal and cancellation reasons into domain reasons. An appeal reason's image is read
 * without a null check, while a cancellation reason with a missing name or image URL gets an empty
 * string instead.
 */
package com.beldevia.data.model.mappers.servicerequests

import com.beldevia.data.model.domain.requests.CancellationReason
import com.beldevia.data.model.domain.requests.ReasonToCall
import com.beldevia.data.model.network.service_requests.CancellationReasonNt
import com.beldevia.data.model.network.service_requests.CompanyAppealReasonNt

fun CompanyAppealReasonNt.toDomain() = ReasonToCall(
    text = reason,
    image = image.url
)

fun CancellationReasonNt.toDomain() = CancellationReason(
    code = code,
    name = name ?: "",
    image = image?.url ?: ""
)
