/*
 * Reduces each upstream checklist to the earliest blockAvailableDate among its types, shifted by
 * oneHourBefore, and forwards the result through one collector per collect call.
 */
package checklist.flow

import app.events.oneHourBefore
import com.beldevia.data.model.db.PremiseChecklistWithTypes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the time derived from the earliest block availability date, or null when there is none.
class EarliestAvailableFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(EarliestAvailableCollector(collector))
    }

    class EarliestAvailableCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val earliest = (value as PremiseChecklistWithTypes?)
                ?.types
                ?.mapNotNull { it.type.blockAvailableDate }
                ?.minOrNull()
                ?.oneHourBefore()
            downstream.emit(earliest)
        }
    }
}
