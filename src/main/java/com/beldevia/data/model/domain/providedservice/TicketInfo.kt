/*
 * Holds nullable ticket settings and derives one flag from them.
 */
package com.beldevia.data.model.domain.providedservice

data class TicketInfo(
    val ticketDepartment: String?,
    val ticketKind: String?,
    val ticketType: TicketType?,
    val maxTotalTime: Int?
) {
    /**
     * A null ticketType gives false, because null never equals ASSIGNED.
     */
    val isEmployeeRequired: Boolean get() = ticketType?.assignmentType == AssignmentType.ASSIGNED
}
