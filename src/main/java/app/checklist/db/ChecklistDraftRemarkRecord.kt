package app.checklist.db

/**
 * A draft remark with the name of its remark.
 */
data class ChecklistDraftRemarkRecord(
    val remarkId: String,
    val remarkName: String,
    val checked: Boolean,
)
