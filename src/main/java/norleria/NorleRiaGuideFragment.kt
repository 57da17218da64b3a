/*
 * Hosts the apartment check guide Compose screen and carries its ticket id, instruction text,
 * available date and time zone in the fragment arguments. Instances must come from the companion
 * factory, which stores the four values under fixed keys. bindUi reads the values back under the
 * same keys and hands them to the screen.
 */
package norleria

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import guidescreen.ApartmentCheckGuideScreen
import premium.ComposeFragment
import java.util.Date

class NorleRiaGuideFragment: ComposeFragment() {

    companion object {
        private const val ARG_TICKET_ID = "arg_ticket_id"
        private const val ARG_INSTRUCTION_TEXT = "arg_instruction_text"
        private const val ARG_AVAILABLE_DATE = "arg_available_date"
        private const val ARG_TIME_ZONE = "arg_time_zone"

        fun newInstance(
            ticketId: String,
            instructionText: String,
            availableDate: Date,
            timeZone: String,
        ): Fragment {
            return NorleRiaGuideFragment().withArguments(
                ARG_TICKET_ID to ticketId,
                ARG_INSTRUCTION_TEXT to instructionText,
                ARG_AVAILABLE_DATE to availableDate,
                ARG_TIME_ZONE to timeZone
            )
        }
    }


    @Composable
    override fun bindUi() {
        // Each argument that is missing or has the wrong type throws at the first failed read,
        // with the key as the message, so a fragment not built by newInstance fails here.
        val ticketId = arguments?.get(ARG_TICKET_ID) as? String
            ?: throw IllegalArgumentException(ARG_TICKET_ID)
        val instructionText = arguments?.get(ARG_INSTRUCTION_TEXT) as? String
            ?: throw IllegalArgumentException(ARG_INSTRUCTION_TEXT)
        val availableDate = arguments?.get(ARG_AVAILABLE_DATE) as? Date
            ?: throw IllegalArgumentException(ARG_AVAILABLE_DATE)
        val timezone = arguments?.get(ARG_TIME_ZONE) as? String
            ?: throw IllegalArgumentException(ARG_TIME_ZONE)
        ApartmentCheckGuideScreen(
            ticketId = ticketId,
            instructionText = instructionText,
            availableDate = availableDate,
            timeZone = timezone
        )
    }
}
