/*
 * Holds two values, separate from ChecklistBlock.Result, which names its no-remarks case ACCEPT.
 */
package com.beldevia.data.model.domain.checklist

enum class WelbeTiaType {
    ACCEPT_WITH_REMARKS,
    ACCEPT_WITHOUT_REMARKS
}
