package checklist.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Emits once right away and once more when the deadline has passed.
class DeadlineFlowLambda {
    suspend operator fun invoke(flow: FlowCollector<Unit>, deadline: Long?) {
        val deadlineFlow = flow {
            emit(Unit)
            if (deadline == null) return@flow
            // This is the time left in milliseconds. For example, a deadline 10_000 ms after now
            // gives a 10-second delay.
            val timeLeft = deadline - System.currentTimeMillis()
            // A deadline that is already due gets no second emission.
            if (timeLeft <= 0) return@flow
            delay(timeLeft)
            emit(Unit)
        }
        // This suspends until the delay ends, or at once when there is no wait.
        flow.emitAll(deadlineFlow)
    }
}
