/*
 * Holds picker state for dates and times plus a derived selection flag.
 */
package app.screen.state

import com.beldevia.data.model.domain.issuing_keys.DateItem
import com.beldevia.data.model.domain.issuing_keys.TimeItem

data class ScreenState(
    val isLoading: Boolean,
    val selectedDate: DateItem? = null,
    val timeZone: String? = null,
    val dates: List<DateItem> = emptyList(),
    val times: List<TimeItem> = emptyList(),
) {

    /**
     * Computed once at construction and left out of equals; empty lists give false.
     */
    val hasSelection = dates.any { it.isSelected } && times.any { it.isSelected }

}
