/*
 * Navigation screen that stores a ticket's id, instruction text, availability date and time zone,
 * and passes all four to NorleRiaGuideFragment when its content fragment is created.
 */
package app.ixlaro

import androidx.fragment.app.Fragment
import norleria.NorleRiaGuideFragment
import java.util.Date
import app.bundle.FragmentScreen

class IxlaRoScreen(
    private val ticketId: String,
    private val instructionText: String,
    private val availableDate: Date,
    private val timeZone: String
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return NorleRiaGuideFragment.newInstance(
            id = ticketId,
            instructionText = instructionText,
            availableDate = availableDate,
            timeZone = timeZone
        )
    }
}
