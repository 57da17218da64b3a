/*
 * Wraps the list of outage events as one value.
 */
package com.beldevia.data.model.domain.requests

data class OutageList(
    val items: List<OutageEvent>
)
