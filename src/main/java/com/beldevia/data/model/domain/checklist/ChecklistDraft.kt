/*
 * Immutable snapshot of a checklist draft, tied to its category by id.
 */
package com.beldevia.data.model.domain.checklist

data class ChecklistDraft(
    val categoryId: String,
    val problems: List<ChecklistRemark>,
    val customProblemText: String,
    val attachments: List<String>,
    val commentText: String,
)
