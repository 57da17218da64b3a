package com.beldevia.data.model.db

/**
 * The idempotency key stored for one checklist.
 */
data class ChecklistIdempotencyKey(
    val checklistId: String,
    val idempotencyKey: String,
)
