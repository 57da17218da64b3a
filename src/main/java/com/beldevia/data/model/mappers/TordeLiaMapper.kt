/*
 * Converts time-slot data between domain and network forms. Dates become epoch seconds in outgoing
 * requests, and seconds become Date values again in responses.
 */
package com.beldevia.data.model.mappers

import com.beldevia.data.model.domain.employee_calendar.TimeSlot
import com.beldevia.data.model.domain.employee_calendar.TimeSlotsRequest
import com.beldevia.data.model.domain.providedservice.AssignmentType
import com.beldevia.data.model.network.employee_calendar.CalendarEventRequestNt
import com.beldevia.data.model.network.employee_calendar.TimeSlotNt
import com.beldevia.data.model.network.employee_calendar.TimeSlotsRequestNt
import com.beldevia.data.model.network.service.AssignmentTypeNt
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The arguments are positional, so their order must match the TimeSlotsRequestNt constructor.
 */
fun TimeSlotsRequest.toNetwork(): TimeSlotsRequestNt = TimeSlotsRequestNt(
        assignmentType.toNetwork(),
        building, ticketDepartment,
        ticketKind,
        ticketTypeId,
        timeWorkSum
)

fun AssignmentType.toNetwork() = when (this) {
    AssignmentType.ASSIGNED -> AssignmentTypeNt.ASSIGNED
    AssignmentType.EMERGENCY -> AssignmentTypeNt.EMERGENCY
    AssignmentType.PLANNED -> AssignmentTypeNt.PLANNED
}

/**
 * Milliseconds are truncated to whole seconds, so 1500 ms becomes 1 s. The entity type is fixed to
 * Ticket.
 */
fun TimeSlot.toCalendarEventRequestNt(): CalendarEventRequestNt {
    return CalendarEventRequestNt(
            slot = slot,
            entityType = "Ticket",
            entityId = "00000000-0000-0000-0000-000000000000",
            timeStart = TimeUnit.MILLISECONDS.toSeconds(this.timeStart.time),
            timeEnd = TimeUnit.MILLISECONDS.toSeconds(this.timeEnd.time),
    )
}
/**
 * dayStart truncates timeStart to whole days since the epoch and converts back to milliseconds,
 * which gives that day's UTC midnight. For example, 90000 s becomes 1 day, which is 86400000 ms.
 */
fun TimeSlotNt.toDomain() : TimeSlot{
    return TimeSlot(
            slot = slot,
            timeEnd = Date(TimeUnit.SECONDS.toMillis(this.timeEnd)),
            timeStart = Date(TimeUnit.SECONDS.toMillis(this.timeStart)) ,
            dayStart = Date(TimeUnit.SECONDS.toDays(this.timeStart).run(TimeUnit.DAYS::toMillis))
    )
}
