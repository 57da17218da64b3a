/*
 * Draft values for a category and premise; `updatedAt` defaults to the current epoch milliseconds
 * at construction.
 */
package com.beldevia.data.model.db

data class ChecklistDraftDb(
    val categoryId: String,
    val premiseId: String,
    val additionalInfo: String?,
    val comment: String?,
    val filePaths: List<String>?,
    val updatedAt: Long = System.currentTimeMillis(),
)
