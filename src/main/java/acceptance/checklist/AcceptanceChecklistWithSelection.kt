/*
 * Pairs a loaded checklist with its current selection for the item mapper.
 */
package acceptance.checklist

import com.beldevia.data.model.domain.acceptanceservice.AcceptanceChecklist

data class AcceptanceChecklistWithSelection(
    val checklist: AcceptanceChecklist,
    val selections: ChecklistSelectionInfo
)
