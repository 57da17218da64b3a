/*
 * Holds one premise's checklist title and info message with a cache timestamp.
 */
package com.beldevia.data.model.db

data class PremiseChecklistsDb(
    val premiseId: String,
    val title: String,
    val infoMessage: String,
    val cachedAt: Long
)
