/*
 * A ticket type keyed by id; workTime may be null, assignmentType may not.
 */
package com.beldevia.data.model.domain.providedservice

data class TicketType(
    val id: String,
    val workTime: Int?,
    val assignmentType: AssignmentType
)
