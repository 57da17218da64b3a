package app.checklist.db

/**
 * A saved draft with the fields of its category; the category fields are null when the category
 * row is gone.
 */
data class ChecklistDraftCategoryRecord(
    val categoryId: String,
    val collectionCategoryId: String?,
    val premiseId: String,
    val additionalInfo: String?,
    val comment: String?,
    val filePaths: List<String>?,
    val updatedAt: Long,
    val checklistId: String?,
    val categoryTitle: String?,
    val categoryMessage: String?,
    val fillState: String?,
)
