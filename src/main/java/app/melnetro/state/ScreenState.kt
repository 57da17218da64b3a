/*
 * Loading and pending-payment flags with optional single- or multi-premise data.
 */
package app.melnetro.state

data class ScreenState(
    val isLoading: Boolean,
    val isPendingPayment: Boolean,
    val singleData: SinglePayState? = null,
    val multiData: MultiPayState? = null
)
