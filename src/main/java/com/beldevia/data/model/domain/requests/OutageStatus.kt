/*
 * Lists the stages an outage event's status can be in.
 */
package com.beldevia.data.model.domain.requests

enum class OutageStatus {
    PLANNED,
    IN_PROGRESS,
    FINISHED
}
