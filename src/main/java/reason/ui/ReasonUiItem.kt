/*
 * Pairs a cancel-request reason with whether it is checked in the list.
 */
package reason.ui

import reasons.CancelRequestReason

data class ReasonUiItem(
    val reason: CancelRequestReason,
    val isChecked: Boolean,
)
