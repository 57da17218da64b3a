/*
 * Converts a domain checklist category into the detail model the checklist screen shows, with one
 * problem item per remark and one attachment per file path.
 */
package app.checklist.mapping

import app.checklist.model.Attachment
import app.checklist.model.ChecklistDetailData
import app.checklist.model.ProblemItem
import com.beldevia.data.model.domain.checklist.ChecklistCategory

/**
 * The custom problem counts as selected only when additionalInfo holds non-blank text; a null list
 * of file paths becomes an empty attachment list.
 */
fun ChecklistCategory.toChecklistItem(): ChecklistDetailData {
    return ChecklistDetailData(
        id = categoryId,
        title = title,
        problemList = detail.remarks.map { remark ->
            ProblemItem(
                id = remark.id,
                title = remark.name,
                isChecked = remark.checked
            )
        },
        isCustomProblemSelected = !detail.additionalInfo.isNullOrBlank(),
        customProblemText = detail.additionalInfo.orEmpty(),
        attachments = detail.filePaths?.map { path ->
            Attachment(
                id = buildFileId(categoryId, path),
                uri = path
            )
        }.orEmpty(),
        commentText = detail.comment.orEmpty()
    )
}

/**
 * The id joins the category id and the path's hash code, for example "c1_" followed by that hash;
 * equal paths in one category get equal ids.
 */
private fun buildFileId(
    categoryId: String,
    path: String
): String = "${categoryId}_${path.hashCode()}"
