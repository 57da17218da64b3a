/*
 * Builds the navigation screen whose content is a SelectedDateTimeFragment made from the
 * constructor's tag, calendar event id and optional zoned date.
 */
package app.calendar2

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import com.beldevia.data.model.domain.issuing_keys.DateWithZone
import dateselect.presentation.SelectedDateTimeFragment

class CalendarEventScreen(
    private val tag: String,
    private val calendarEventId: String,
    private val date: DateWithZone?
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return SelectedDateTimeFragment.newInstance(
            tag = tag,
            id = calendarEventId,
            selectedDate = date
        )
    }
}
