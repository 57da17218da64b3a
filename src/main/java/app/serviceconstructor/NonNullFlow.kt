package app.serviceconstructor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.state.Event

// Emits the unhandled content of each event, skipping events without one.
private class NonNullFlow(
    private val source: Flow<Event<*>>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { event ->
            val content = event.getContentIfNotHandled()
            // Null content is dropped, so collectors receive only events with unhandled content.
            if (content != null) {
                collector.emit(content)
            }
        }
    }
}
