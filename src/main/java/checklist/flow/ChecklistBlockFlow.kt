/*
 * Turns each upstream PremiseChecklistWithTypes into the content block of its selected type and
 * forwards only non-null blocks, using one ChecklistBlockCollector per collect call.
 */
package checklist.flow

import com.beldevia.data.model.db.PremiseChecklistWithTypes
import com.beldevia.data.model.mappers.toDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the content block of the selected checklist type, skipping values without one.
class ChecklistBlockFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ChecklistBlockCollector(collector))
    }

    class ChecklistBlockCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val checklistWithTypes = value as PremiseChecklistWithTypes?
            val block = checklistWithTypes?.toDomain()?.types?.firstOrNull { it.selected }?.checklistContentBlock
            if (block != null) {
                downstream.emit(block)
            }
        }
    }
}
