package reasons

/**
 * A reason the server offers for cancelling a bill-linked appeal
 * (from CancelRequestReasonNt: code, name, is_comment_required).
 */
data class CancelRequestReason(
    val id: String,
    val name: String,
    val isCommentRequired: Boolean,
)
