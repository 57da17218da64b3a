package app.loyalty.bills

import java.math.BigDecimal

/**
 * Only isLoading is required; balance starts at zero and items empty until data arrives.
 */
data class ScreenState(
    val isLoading: Boolean,
    val balance: BigDecimal = BigDecimal.ZERO,
    val canPayAll: Boolean = false,
    val items: List<RecordingBillItem> = emptyList(),
)
