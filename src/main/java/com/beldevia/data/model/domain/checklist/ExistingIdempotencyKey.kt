/*
 * Pairs a checklist id with an idempotency key string.
 */
package com.beldevia.data.model.domain.checklist

data class ExistingIdempotencyKey(
    val checklistId: String,
    val idempotencyKey: String,
)
