/*
 * Holds the editable state of one checklist detail screen and derives from it whether the screen
 * may be submitted.
 */
package app.checklist2

import app.checklist.model.ProblemItem

// region UI-ТИП
internal data class ChecklistDetailContentUi(
    val id: String,
    val title: String,
    val problems: List<ProblemItem>,
    val isCustomProblemSelected: Boolean,
    val customProblemText: String,
    val attachmentSizeLimit: Long,
    val attachments: List<PhotoAttachment>,
    val commentText: String,
    val saveButtonState: SaveButtonState
) {
    /**
     * True only if a problem is checked or custom text is filled, a selected custom problem has
     * non-blank text, and no photo is uploading; e.g. custom selected with blank text blocks
     * submit even with a checked problem.
     */
    val isSubmittable: Boolean
        get() = (problems.any { it.isChecked } || (isCustomProblemSelected && customProblemText.isNotBlank()))
                && !(isCustomProblemSelected && customProblemText.isBlank())
                && attachments.none { it.state is PhotoAttachmentState.Uploading }
}
// endregion
