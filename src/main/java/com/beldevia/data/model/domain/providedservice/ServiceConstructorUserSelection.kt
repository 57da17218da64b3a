/*
 * Groups one service's block selections for a premise, with an optional calendar event.
 */
package com.beldevia.data.model.domain.providedservice

data class ServiceConstructorUserSelection(
    val serviceId: String,
    val premiseId: String,
    val selections: List<ServiceConstructorSelection>,
    val calendarEvent: String?,
)
