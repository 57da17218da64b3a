/*
 * Pairs a cancellation reason with whether the user has selected it.
 */
package app.cancelservice

import com.beldevia.data.model.domain.requests.CancellationReason

data class CancellationReasonItem(val reason: CancellationReason, val isSelected: Boolean)
