package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/** Emits [value] before any value of the upstream flow. */
fun <T> Flow<T>.startWith(value: T): DelegatingFlow<T> =
    DelegatingFlow(flow = this.onStart { emit(value) })
