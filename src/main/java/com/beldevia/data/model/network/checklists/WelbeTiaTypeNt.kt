/*
 * Acceptance verdict used in a request's result field, written as accept_with_remarks or
 * accept_without_remarks.
 */
package com.beldevia.data.model.network.checklists

import com.squareup.moshi.Json

enum class WelbeTiaTypeNt {
    @Json(name = "accept_with_remarks")
    ACCEPT_WITH_REMARKS,
    @Json(name = "accept_without_remarks")
    ACCEPT_WITHOUT_REMARKS
}
