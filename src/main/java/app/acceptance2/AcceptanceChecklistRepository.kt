package app.acceptance2

import com.beldevia.data.model.domain.acceptanceservice.AcceptanceChecklist

interface AcceptanceChecklistRepository {
    suspend fun getChecklist(checklistId: String): AcceptanceChecklist

    /** The ids of the checklist items ticked on the selected premise. */
    suspend fun getSelection(checklistId: String): List<String>

    suspend fun saveSelection(checklistId: String, ids: List<String>)
}
