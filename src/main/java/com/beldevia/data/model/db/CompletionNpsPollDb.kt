/*
 * Immutable holder for one premiseId; equal instances share the same premiseId.
 */
package com.beldevia.data.model.db

data class CompletionNpsPollDb(
    val premiseId: String
)
