/*
 * Immutable value for one checklist entry: id, name and description, all non-null.
 */
package com.beldevia.data.model.domain.acceptanceservice

data class AcceptanceChecklistItem(

    val id: String,

    val name: String,

    val description: String
)
