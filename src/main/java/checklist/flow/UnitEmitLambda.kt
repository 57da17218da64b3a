/*
 * Emits a single Unit value into the given collector and returns.
 */
package checklist.flow

import kotlinx.coroutines.flow.FlowCollector

internal class UnitEmitLambda {
    suspend operator fun invoke(flow: FlowCollector<Unit>) {
        flow.emit(Unit)
    }
}
