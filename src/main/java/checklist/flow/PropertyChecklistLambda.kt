/*
 * Picks the flow whose items go into the given collector for each property value: nothing for a
 * null property, or else the property's checklist and banner paired and passed, with the
 * repository and property, into PropertyChecklistFlow and PropertyTransform.
 */
package checklist.flow

import TA.i_2
import com.beldevia.data.model.domain.Property
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

// Switches to the checklist flow of the given property, or to an empty flow when there is none.
class PropertyChecklistLambda(private val repository: ChecklistRepositoryImpl) {
    suspend operator fun invoke(flow: FlowCollector<Any?>, property: Property?) {
        val newFlow: Flow<Any?> = when (property) {
            null -> emptyFlow()
            else -> {
                val checklistFlow = i_2.o(
                    repository.dao.observeByPremiseId(property.id),
                    repository.observeBannerById(property.id)
                ) { checklistWithTypes, bundle ->
                    checklistWithTypes to bundle
                }
                i_2.h(PropertyChecklistFlow(checklistFlow, repository, property), PropertyTransform(repository, property))
            }
        }
        // emitAll suspends until the chosen flow completes, so an empty flow returns at once.
        flow.emitAll(newFlow)
    }
}
