/*
 * Holds one checklist category's text and fill state, plus an optional comment and file paths.
 */
package com.beldevia.data.model.db

data class ChecklistCategoryDb(
  val categoryId: String,
  val checklistId: String,
  val title: String,
  val message: String,
  val fillState: String,
  val additionalInfo: String?,
  val comment: String?,
  val filePaths: List<String>?,
)
