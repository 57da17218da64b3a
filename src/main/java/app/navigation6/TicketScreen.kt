package app.navigation6

import androidx.fragment.app.DialogFragment
import app.bundle.FragmentRoute
import app.cancelservice.CancelServiceDialog

class TicketScreen(
    private val tag: String,
    private val ticketId: String,
    private val requestCreatedFlag: Boolean
) : FragmentRoute {
    override val key: String
        get() = tag

    /**
     * ticketId is passed as ticketId and requestCreatedFlag as isReasonRequired. All
     * three arguments are named.
     */
    override val fragment: DialogFragment
        get() = CancelServiceDialog.newInstance(
            tag = key,
            ticketId = ticketId,
            isReasonRequired = requestCreatedFlag
        )
}
