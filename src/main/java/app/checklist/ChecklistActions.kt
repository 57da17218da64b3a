package app.checklist

import app.checklist.model.Attachment
import app.checklist.model.ChecklistDetailData
import kotlinx.coroutines.flow.Flow

/**
 * A checklist category's page (app.checklist.detail.ChecklistDetailViewModel) on the premise's
 * checklists: its stored answers with the draft over them, the draft, saving, and its photos.
 */
interface ChecklistActions {
    fun observeChecklist(id: String): Flow<ChecklistDetailData>

    suspend fun saveDraft(data: ChecklistDetailData)

    suspend fun clearDraft(id: String)

    /** Saves the category's answers to the checklist. */
    suspend fun syncChecklist(data: ChecklistDetailData)

    suspend fun resetChecklist(id: String)

    suspend fun removeAttachment(id: String, attachmentId: String)

    /** Copies the picked photo into the app's files; the copy's uri comes back. */
    suspend fun copyAttachment(id: String, attachment: Attachment, size: Long): Attachment
}
