/*
 * Lists three assignment kinds, whose declared order is ASSIGNED, EMERGENCY, PLANNED.
 */
package com.beldevia.data.model.domain.providedservice

enum class AssignmentType {
    ASSIGNED,
    EMERGENCY,
    PLANNED
}
