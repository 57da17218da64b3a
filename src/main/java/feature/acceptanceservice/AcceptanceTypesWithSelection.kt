/*
 * Pairs the selected type id with the loaded acceptance types.
 */
package feature.acceptanceservice

import com.beldevia.data.model.domain.acceptanceservice.AcceptanceType

data class AcceptanceTypesWithSelection(
	val selectionTypeId: String,
	val types: List<AcceptanceType>,
)
