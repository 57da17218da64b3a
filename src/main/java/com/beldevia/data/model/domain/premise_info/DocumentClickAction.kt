/*
 * Five values, one stored per PremiseDocument, choosing what a click does.
 */
package com.beldevia.data.model.domain.premise_info

enum class DocumentClickAction {
    SHOW_PLAN,
    SHOW_LIST,
    SHOW_CONTENT,
    OPEN_FILE,
    UNCLICABLE
}
