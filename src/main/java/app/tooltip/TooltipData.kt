package app.tooltip

/**
 * Data model for tooltip content
 *
 * @param title Tooltip title (optional)
 * @param subtitle Tooltip subtitle (required)
 * @param dismissIconResource Resource ID for dismiss icon (optional)
 */
data class TooltipData(
    val title: String?,
    val subtitle: String,
    val dismissIconResource: Int?
)
