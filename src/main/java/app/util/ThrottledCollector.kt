package app.util

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Passes a value downstream only when more than [interval] ms have passed since the last one.
 */
internal class ThrottledCollector<T>(
    val ref:Ref.LongRef,
    val interval:Long,
    val downstream: FlowCollector<T>
)
    :FlowCollector<T> {
    override suspend fun emit(value: T) {
        val now = System.currentTimeMillis()
        // A fresh ref holds 0, so the first value passes; dropped values don't move the window
        // start.
        if(now - ref.element > interval) {
            ref.element = now
            downstream.emit(value)
        }
    }
}
