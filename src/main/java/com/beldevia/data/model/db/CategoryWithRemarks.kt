/*
 * Pairs one checklist category record with a list of remark records.
 */
package com.beldevia.data.model.db

data class CategoryWithRemarks(
  val category: ChecklistCategoryDb,
  val remarks: List<ChecklistRemarkDb>,
)
