/*
 * Selectable checklist type that may or may not carry a content block.
 */
package com.beldevia.data.model.domain.checklist

data class ChecklistType(
    val id: String,
    val typeName: String,
    val typeDescription: String?,
    val imageUrl: String?,
    val selected: Boolean,
    val checklistContentBlock: ChecklistBlock?,
) {
    /**
     * Deselects the type; a null block stays null, since reset runs only through the safe call.
     */
    fun resetChecklist(): ChecklistType = copy(selected = false, checklistContentBlock = checklistContentBlock?.reset())
}
