/*
 * Maps an acceptance checklist to domain form, converting each element in order with the item
 * mapper; count is copied as sent rather than taken from the element list.
 */
package com.beldevia.data.model.mappers.acceptanceservice

import com.beldevia.data.model.domain.acceptanceservice.AcceptanceChecklist
import com.beldevia.data.model.domain.acceptanceservice.AcceptanceChecklistItem
import com.beldevia.data.model.network.acceptanceservice.AcceptanceChecklistItemNt
import com.beldevia.data.model.network.acceptanceservice.AcceptanceChecklistNt

fun AcceptanceChecklistItemNt.toDomain() = AcceptanceChecklistItem(
    id,
    name,
    description
)

fun AcceptanceChecklistNt.toDomain() = AcceptanceChecklist(
    title,
    count,
    elements.map { it.toDomain() }
)
