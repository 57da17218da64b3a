package app.receipts

/**
 * error is never cleared by a later successful fetch, so it can sit beside fresh receipts.
 */
data class SectionUiStateV2(
    val isLoading: Boolean,
    val error: Throwable?,
    val isOpened: Boolean,
    val receipts: List<ReceiptUi>
)
