/*
 * Titled list of checklist types; both helpers return new copies.
 */
package com.beldevia.data.model.domain.checklist

data class PremiseChecklists(
    val title: String,
    val infoMessage: String,
    val types: List<ChecklistType>,
) {
    fun resetAll(): PremiseChecklists = copy(
        types = types.map { it.resetChecklist() }
    )

    /**
     * Only types with a matching id become selected, so an unknown id deselects every type.
     */
    fun select(id: String): PremiseChecklists = copy(
        types = types.map { it.copy(selected = it.id == id) }
    )
}
