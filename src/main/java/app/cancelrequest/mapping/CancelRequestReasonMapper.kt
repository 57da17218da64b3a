/*
 * Converts the network cancel-request reason into the domain model, renaming code to id and
 * requireComment to isCommentRequired.
 */
package app.cancelrequest.mapping

import reasons.CancelRequestReason
import com.beldevia.feature.screens.bills.cancel_request.data.network.CancelRequestReasonNt

fun CancelRequestReasonNt.toDomain(): CancelRequestReason = CancelRequestReason(
    id = this.code,
    name = this.name,
    isCommentRequired = this.requireComment,
)
