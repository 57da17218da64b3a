/*
 * Immutable record linking an id to a checklistId; elements may be null.
 */
package com.beldevia.data.model.db

data class AcceptanceDb(
    val id: String,
    val checklistId: String,
    val elements: String?,

    )
