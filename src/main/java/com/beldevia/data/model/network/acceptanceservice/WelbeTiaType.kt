/*
 * Two outcomes, each holding the lowercase string stored in paramName.
 */
package com.beldevia.data.model.network.acceptanceservice

enum class WelbeTiaType(val paramName: String) {
    ACCEPT_WITH_REMARKS("accept_with_remarks"),
    ACCEPT_WITHOUT_REMARKS("accept_without_remarks")
}
