/*
 * Converts checklist screen data to and from the stored category and draft models. applyToCategory
 * writes the user's answers into a category and picks the remark or success state. withDraft lays
 * a saved draft over freshly loaded data, and toDraft does the reverse. Both the category and the
 * draft take their remark list from problemList through toRemarks, so problem ids, names and
 * checked flags map the same way in both directions.
 */
package app.checklist

import app.checklist.model.Attachment
import app.checklist.model.ChecklistDetailData
import app.checklist.model.ProblemItem
import com.beldevia.data.model.domain.checklist.ChecklistCategory
import com.beldevia.data.model.domain.checklist.ChecklistDraft
import com.beldevia.data.model.domain.checklist.ChecklistRemark

object ChecklistMapper {

    fun applyToCategory(
        category: ChecklistCategory,
        data: ChecklistDetailData,
        attachmentUris: List<String>,
    ): ChecklistCategory {
        // Input means any checked problem, a selected custom problem, an attachment or a non-blank
        // comment. For example, data whose only content is a comment of "  " takes the success
        // branch.
        return if (data.hasUserInput()) {
            category.markAsRemark().copy(
                detail = category.detail.copy(
                    remarks = data.toRemarks(),
                    additionalInfo = data.customProblemText.takeIf { data.isCustomProblemSelected },
                    comment = data.commentText.takeIf { it.isNotBlank() },
                    filePaths = attachmentUris,
                ),
            )
        } else {
            // With no input, extra info, comment and files are cleared, but the remarks are still
            // written so every problem is stored as unchecked.
            category.markAsSuccess().copy(
                detail = category.detail.copy(
                    remarks = data.toRemarks(),
                    additionalInfo = null,
                    comment = null,
                    filePaths = emptyList(),
                ),
            )
        }
    }

    fun withDraft(
        data: ChecklistDetailData,
        draft: ChecklistDraft,
        id: String
    ): ChecklistDetailData {
        return data.copy(
            problemList = draft.problems.map {
                ProblemItem(
                    id = it.id,
                    title = it.name,
                    isChecked = it.checked
                )
            },
            customProblemText = draft.customProblemText,
            attachments = draft.attachments.map { Attachment("${id}_${it.hashCode()}", it) },
            commentText = draft.commentText
        )
    }

    fun toDraft(data: ChecklistDetailData): ChecklistDraft {
        return ChecklistDraft(
            categoryId = data.id,
            problems = data.toRemarks(),
            customProblemText = data.customProblemText,
            attachments = data.attachments.map { it.uri },
            commentText = data.commentText
        )
    }

    private fun ChecklistDetailData.hasUserInput(): Boolean {
        // This is the single test that decides between the remark and success states in
        // applyToCategory.
        return problemList.any { it.isChecked } ||
                isCustomProblemSelected ||
                attachments.isNotEmpty() ||
                commentText.isNotBlank()
    }

    private fun ChecklistDetailData.toRemarks(): List<ChecklistRemark> {
        return this.problemList.map {
            ChecklistRemark(
                id = it.id,
                name = it.title,
                checked = it.isChecked,
            )
        }
    }

}
