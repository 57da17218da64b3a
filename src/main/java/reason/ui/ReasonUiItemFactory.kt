/*
 * Turns a cancel-request reason into a list item that starts unchecked.
 */
package reason.ui

import reasons.CancelRequestReason

fun CancelRequestReason.createUiItem() =
    ReasonUiItem(
        reason = this,
        isChecked = false,
    )
