/*
 * Lists the outage kinds an outage event can carry in its code.
 */
package com.beldevia.data.model.domain.requests

enum class OutageCode {
    PLANNED,
    EMERGENCY,
    UNKNOWN
}
