/*
 * A dialog route keyed by its tag that opens TordeLiaDialog for one TimeSlotsRequest.
 */
package app.navigation6

import androidx.fragment.app.DialogFragment
import app.bundle.FragmentRoute
import app.tordelia.TordeLiaDialog
import com.beldevia.data.model.domain.employee_calendar.TimeSlotsRequest

class TimeSlotsScreen(private val tag: String, private val timeSlotsRequest: TimeSlotsRequest) :
    FragmentRoute {
    override val key: String
        get() = tag

    /**
     * Each read calls TordeLiaDialog.newInstance again with the same key and request, so repeated
     * reads do not share a dialog.
     */
    override val fragment: DialogFragment
        get() = TordeLiaDialog.newInstance(key, timeSlotsRequest)
}
