/*
 * Holds one selectable entry, either a day or a time, for the slot picker.
 */
package app.tordelia

data class TimeSlotUi(
    val id: String,
    val time: Long,
    val chosen: Boolean
)
