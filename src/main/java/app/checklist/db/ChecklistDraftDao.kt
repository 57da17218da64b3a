/*
 * Stores and reads per-category checklist drafts and their remark tick states in the
 * checklist_drafts and checklist_draft_remarks tables. The default methods chain the annotated
 * queries: replaceDraft rewrites one draft and swaps its whole remark set, while the delete
 * methods clear drafts by category, by premise or all at once. A draft's id is its category_id, so
 * a remark row points at its draft through draft_id holding that category id. Reads come back as
 * flat records joined with category and remark data.
 */
package app.checklist.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beldevia.data.model.db.ChecklistDraftDb
import com.beldevia.data.model.db.ChecklistDraftRemarkDb

@Dao
public interface ChecklistDraftDao {
    /**
     * The category's remark rows are deleted before the new list is saved, so any remark left out
     * of the list disappears; an empty list leaves the draft with no remarks.
     */
    suspend fun replaceDraft(
        draft: ChecklistDraftDb,
        remarks: List<ChecklistDraftRemarkDb>
    ) {
        // Saves the draft row before its remarks because draft remarks reference the draft row.
        saveDraft(draft)
        deleteDraftRemarksForCategory(draft.categoryId)
        if (remarks.isEmpty()) return
        saveDraftRemarks(remarks)
    }

    suspend fun resetDrafts() {
        clearAllDrafts()
        clearAllDraftRemarks()
    }

    /**
     * Removes the premise's remarks first, then its drafts; both tables carry premise_id, so no
     * join is needed.
     */
    suspend fun clearPremiseDrafts(premiseId: String) {
        deletePremiseDraftRemarks(premiseId)
        removePremiseDrafts(premiseId)
    }

    suspend fun deleteDraft(categoryId: String) {
        deleteDraftRemarksForCategory(categoryId)
        deleteCategoryDrafts(categoryId)
    }

    @Query("DELETE FROM checklist_draft_remarks WHERE premise_id = :premiseId")
    suspend fun deletePremiseDraftRemarks(premiseId: String)

    /**
     * The LEFT JOIN keeps the draft row even when its category is missing, which leaves the
     * category columns, including collectionCategoryId, null. category_id is the primary key of
     * both tables, so the list has at most one row.
     */
    @Query(
        """
        SELECT
            saved.category_id AS categoryId,
            category.category_id AS collectionCategoryId,
            saved.premise_id AS premiseId,
            saved.additional_info AS additionalInfo,
            saved.comment AS comment,
            saved.file_paths AS filePaths,
            saved.updated_at AS updatedAt,
            category.checklist_id AS checklistId,
            category.title AS categoryTitle,
            category.message AS categoryMessage,
            category.fill_state AS fillState
        FROM checklist_drafts AS saved
        LEFT JOIN checklist_categories AS category ON category.category_id = saved.category_id
        WHERE saved.category_id = :categoryId
        """,
    )
    suspend fun findDraftByCategory(categoryId: String): List<ChecklistDraftCategoryRecord>

    /**
     * The INNER JOIN drops draft remarks whose remark_id has no checklist_remarks row; a draft
     * with no remarks gives an empty list.
     */
    @Query(
        """
        SELECT
            draft_remark.remark_id AS remarkId,
            remark.name AS remarkName,
            draft_remark.checked AS checked
        FROM checklist_draft_remarks AS draft_remark
        INNER JOIN checklist_remarks AS remark ON remark.remark_id = draft_remark.remark_id
        WHERE draft_remark.draft_id = :draftId
        """,
    )
    suspend fun findDraftRemarks(draftId: String): List<ChecklistDraftRemarkRecord>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveDraft(draft: ChecklistDraftDb)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveDraftRemarks(remarks: List<ChecklistDraftRemarkDb>)

    /**
     * The parameter is matched against draft_id, which holds the draft's category_id, so callers
     * pass a category id.
     */
    @Query("DELETE FROM checklist_draft_remarks WHERE draft_id = :draftId")
    suspend fun deleteDraftRemarksForCategory(draftId: String)

    @Query("DELETE FROM checklist_draft_remarks")
    suspend fun clearAllDraftRemarks()

    @Query("DELETE FROM checklist_drafts WHERE category_id = :categoryId")
    suspend fun deleteCategoryDrafts(categoryId: String)

    @Query("DELETE FROM checklist_drafts WHERE premise_id = :premiseId")
    suspend fun removePremiseDrafts(premiseId: String)

    @Query("DELETE FROM checklist_drafts")
    suspend fun clearAllDrafts()
}
