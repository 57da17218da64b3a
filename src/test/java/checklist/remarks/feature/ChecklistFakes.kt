package checklist.remarks.feature

import checklist.flow.ChecklistRepository
import com.beldevia.data.model.domain.checklist.ChecklistBlock
import com.beldevia.data.model.domain.checklist.ChecklistCategory
import com.beldevia.data.model.domain.checklist.ChecklistDetail
import com.beldevia.data.model.domain.checklist.ChecklistRemark
import com.beldevia.data.model.domain.checklist.ChecklistDraft
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

fun category(id: String, state: ChecklistCategory.FillState) = ChecklistCategory(
    id, "Title $id", "Message $id", state,
    ChecklistDetail(listOf(ChecklistRemark("r-$id", "Crack", state == ChecklistCategory.FillState.REMARK)), "info", null, listOf("file:///p-$id.jpg")),
)

fun block(vararg items: ChecklistCategory) =
    ChecklistBlock("Checklist", "Flat 12", Date(0), "UTC", blocked = false, userCompleted = false, items = items.toList())

/** Keeps the block in memory and records what the screens ask of it. */
class FakeChecklistRepository(initial: ChecklistBlock) : ChecklistRepository {
    val block = MutableStateFlow(initial)
    val calls = mutableListOf<String>()

    override fun observeChecklist() = block

    override suspend fun updateCategory(categoryId: String, transform: (ChecklistCategory) -> ChecklistCategory) {
        calls += "update $categoryId"
        block.value = block.value.copy(items = block.value.items.map { if (it.categoryId == categoryId) transform(it) else it })
    }

    override suspend fun setCompletionFlag(flag: Boolean) {
        calls += "flag $flag"
    }

    override suspend fun deleteRemarks(categoryId: String) {
        calls += "deleteRemarks $categoryId"
    }

    override suspend fun deleteCategoryMedia(categoryId: String) {
        calls += "deleteMedia $categoryId"
    }

    // What the checklist screens don't call.
    override fun observeBannerStatus() = emptyFlow<Nothing>()
    override suspend fun refreshBannerStatus(force: Boolean) = Unit
    override suspend fun saveIdempotencyKey(checklistId: String, key: String) = Unit
    override suspend fun getStoredChecklistId(premiseId: String): String? = null
    override suspend fun findIdempotencyKey(premiseId: String, checklistId: String): String? = null
    override suspend fun clearChecklists(premiseId: String) = Unit
    override suspend fun syncPremiseChecklists() = Unit
    override suspend fun clearAllData() = Unit
    override suspend fun saveChecklistPremiseId(checklistId: String) = Unit
    override suspend fun getDraft(categoryId: String): ChecklistDraft? = null
    override suspend fun deleteDraft(id: String) = Unit
    override suspend fun saveDraft(draft: ChecklistDraft) = Unit
    override suspend fun resetPremiseChecklists() = Unit
    override suspend fun clearPremiseChecklists() = Unit
    override suspend fun enqueuePendingFileDeletion(uri: String, checklistId: String) = Unit
    override suspend fun processPendingFileDeletions(premiseId: String) = Unit
    override suspend fun deletePendingFileDeletions(premiseId: String) = Unit
    override suspend fun getSelectedChecklistBlock() = block.value
    override fun observeProperty() = emptyFlow<Nothing>()
    override fun observeChecklistSummary() = emptyFlow<Nothing>()
    override fun observeCategoryRemarks(categoryId: String) = emptyFlow<Nothing>()
    override suspend fun completeBlock(id: String) = Unit
    override suspend fun leaveBlock(id: String) = Unit
    override suspend fun clearDraft(categoryId: String) = Unit
    override suspend fun clearFilePaths(categoryId: String) = Unit
    override suspend fun deleteAttachment(categoryId: String, attachmentId: String) = Unit
}
