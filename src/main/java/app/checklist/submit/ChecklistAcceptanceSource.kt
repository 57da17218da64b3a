package app.checklist.submit

import com.beldevia.data.model.domain.checklist.WelbeTia

/** Sends the filled checklist of the selected premise as its acceptance (ChecklistAcceptanceRepository). */
interface ChecklistAcceptanceSource {
    suspend fun submitAcceptance(): WelbeTia
}
