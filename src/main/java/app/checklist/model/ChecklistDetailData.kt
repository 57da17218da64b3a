/*
 * Collects the data for one checklist detail: its title, problem items, custom problem choice and
 * text, attachments and comment.
 */
package app.checklist.model

data class ChecklistDetailData(
    val id: String,
    val title: String,
    val problemList: List<ProblemItem>,
    val isCustomProblemSelected: Boolean,
    val customProblemText: String,
    val attachments: List<Attachment>,
    val commentText: String
)
