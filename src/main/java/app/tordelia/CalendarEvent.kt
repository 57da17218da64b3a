/*
 * Events a calendar view model reports: show a message by id, or close.
 */
package app.tordelia

sealed class CalendarEvent {
    class ShowMessage(val eventId: String) : CalendarEvent()

    object Close : CalendarEvent()
}
