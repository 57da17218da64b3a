/*
 * Pairs one ChecklistTypeDb value with a list of CategoryWithRemarks values.
 */
package com.beldevia.data.model.db

data class TypeWithCategories(
    val type: ChecklistTypeDb,
    val categories: List<CategoryWithRemarks>
)
