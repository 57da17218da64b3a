/*
 * Fixed set of seven feedback kinds, from TICKET through CANCEL_TICKET.
 */
package com.beldevia.data.model.domain.feedback

enum class FeedbackType {
    TICKET, SERVICE, PAYMENT, METER, CONSULTATION, NPS, CANCEL_TICKET
}
