package app.cancelrequest.mapping

import app.cancelrequest.domain.CancelRequestReason
import com.beldevia.feature.screens.bills.cancel_request.data.network.CancelRequestReasonNt

/**
 * Copies the three fields unchanged, with no defaults or validation.
 */
fun CancelRequestReasonNt.toDomain(): CancelRequestReason = CancelRequestReason(
    code = this.code,
    name = this.name,
    requireComment = this.requireComment,
)
