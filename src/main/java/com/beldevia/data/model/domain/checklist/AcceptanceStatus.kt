/*
 * Lists the two acceptance statuses a WelbeTia can carry.
 */
package com.beldevia.data.model.domain.checklist

enum class AcceptanceStatus {
    CONGRATULATION,
    PROBLEMS_IN_PROGRESS
}
