/*
 * Immutable screen state whose defaults describe a first load: loading is on, the step is
 * Instructions, and no service, date, recording or file is set.
 */
package issuing.state

import app.keyissue.KeyIssueService
import com.beldevia.data.model.domain.issuing_keys.DateWithZone
import com.beldevia.data.model.domain.issuing_keys.RecordingCreate
import java.io.File

data class StateScreen(
    val loading: Boolean = true,
    val pendingLoading: Boolean = false,
    val isCheckedInstructions: Boolean = false,
    val data: KeyIssueService? = null,
    val selectedDateAndTime: DateWithZone? = null,
    val step: OnboardingStep = OnboardingStep.Instructions,
    val ticketId: String? = "",
    val createdRecording: RecordingCreate? = null,
    val pdfFileState: File? = null
)
