/*
 * Events for cancelling a ticket: Idle carries nothing, while RequestCanceled carries the ticket,
 * an optional reason and an optional comment.
 */
package app.cancelservice

import com.beldevia.data.model.domain.requests.CancellationReason

sealed class CancelRequestEvent {

  object Idle : CancelRequestEvent()

  data class RequestCanceled(
    val ticketId: String,
    val selectedReason: CancellationReason?,
    val userComment: String?,
  ) : CancelRequestEvent()
}
