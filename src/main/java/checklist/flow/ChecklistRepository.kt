package checklist.flow

import com.beldevia.data.model.domain.Property
import com.beldevia.data.model.domain.checklist.ChecklistBlock
import com.beldevia.data.model.domain.checklist.ChecklistCategory
import com.beldevia.data.model.domain.checklist.ChecklistDraft
import com.beldevia.data.model.domain.main_page.ChecklistBannerStatus
import kotlinx.coroutines.flow.Flow

/**
 * The acceptance checklists of the selected premise (ChecklistRepositoryImpl): the server's copy
 * cached in the database, the user's answers, drafts and attached files, and the main page banner.
 */
interface ChecklistRepository {
    fun observeBannerStatus(): Flow<ChecklistBannerStatus>

    suspend fun refreshBannerStatus(force: Boolean)

    suspend fun saveIdempotencyKey(checklistId: String, key: String)

    suspend fun getStoredChecklistId(premiseId: String): String?

    /** The idempotency key kept for the premise's checklist, if one was sent before. */
    suspend fun findIdempotencyKey(premiseId: String, checklistId: String): String?

    suspend fun clearChecklists(premiseId: String)

    suspend fun syncPremiseChecklists()

    suspend fun clearAllData()

    suspend fun saveChecklistPremiseId(checklistId: String)

    suspend fun getDraft(categoryId: String): ChecklistDraft?

    suspend fun deleteDraft(id: String)

    suspend fun saveDraft(draft: ChecklistDraft)

    suspend fun resetPremiseChecklists()

    suspend fun clearPremiseChecklists()

    suspend fun enqueuePendingFileDeletion(uri: String, checklistId: String)

    suspend fun processPendingFileDeletions(premiseId: String)

    suspend fun deletePendingFileDeletions(premiseId: String)

    suspend fun updateCategory(categoryId: String, transform: (ChecklistCategory) -> ChecklistCategory)

    /** The user's own mark that the checklist is complete. */
    suspend fun setCompletionFlag(flag: Boolean)

    suspend fun getSelectedChecklistBlock(): ChecklistBlock?

    fun observeProperty(): Flow<Property?>

    fun observeChecklistSummary(): Flow<List<ChecklistCategory>>

    fun observeCategoryRemarks(categoryId: String): Flow<ChecklistCategory?>

    /** The block of the selected checklist type of the selected premise, again whenever it changes. */
    fun observeChecklist(): Flow<ChecklistBlock>

    /** Drops the remarks drafted for the category. */
    suspend fun deleteRemarks(categoryId: String)

    /** Deletes the photos attached to the category. */
    suspend fun deleteCategoryMedia(categoryId: String)

    /** Leaving a filled block (the exit confirmation): the files taken off it are deleted now. */
    suspend fun completeBlock(id: String)

    /** Leaving a filled block: its answers are dropped, as the checklist warned they would be. */
    suspend fun leaveBlock(id: String)

    /** Drops the category's draft and keeps its files (saving the category takes them over). */
    suspend fun clearDraft(categoryId: String)

    /** Drops the file deletions queued for the category (its saved files are settled). */
    suspend fun clearFilePaths(categoryId: String)

    /** Queues the deletion of the category's file with that attachment id, done when the block is left. */
    suspend fun deleteAttachment(categoryId: String, attachmentId: String)
}
