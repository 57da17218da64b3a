/*
 * Immutable value pairing a title and count with a list of checklist items.
 */
package com.beldevia.data.model.domain.acceptanceservice

data class AcceptanceChecklist(

    val title: String,

    val count: Int,

    val elements: List<AcceptanceChecklistItem>
)
