package dateselect.state

import com.beldevia.data.model.domain.issuing_keys.DateItem
import com.beldevia.data.model.domain.issuing_keys.TimeItem

/**
 * The date picker's state: the dates of the calendar event, the times of the selected date and
 * the zone they are shown in.
 */
data class SelectedDatesState(
    val isLoading: Boolean = false,
    val timeZone: String = "",
    val dates: List<DateItem> = emptyList(),
    val times: List<TimeItem> = emptyList(),
    val selectedDate: DateItem? = null,
) {
    /** A time is picked, so the selection can be confirmed. */
    val hasSelection: Boolean get() = times.any { it.isSelected }
}
