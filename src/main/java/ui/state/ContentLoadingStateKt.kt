package ui.state

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

inline fun Flow<Event>.onEachContent(
		crossinline action: suspend (content: Any?) -> Unit
): Flow<Event> {
	// The action runs only when getContentIfNotHandled returns non-null content.
	return onEach { event ->
		event.getContentIfNotHandled()?.let { action(it) }
	}
}

inline fun StateFlow<Event?>.onEachContentOrNull(
		crossinline action: suspend (content: Any?) -> Unit
): Flow<Event?> {
	return onEach { event ->
		event?.getContentIfNotHandled()?.let { action(it) }
	}
}

fun MutableStateFlow<Event>.setContent(content: Any?) {
	update {
		Event(content)
	}
}

/**
 * Sets the value synchronously, so it must run on the main thread, unlike postContent.
 */
fun MutableLiveData<Event>.setLiveContent(content: Any?) {
	value = Event(content)
}

inline fun MutableLiveData<Event>.postContentIfActive(
		content: Any?
) {
	// Without active observers the value is dropped, not queued; null content posts null.
	if (hasActiveObservers()) {
		postValue(content?.let { Event(it) })
	}
}

fun MutableStateFlow<Event>.refreshContent(
		content: Any?
) {
	content?.let { Event(it) }
	update { it }
}

inline fun MutableLiveData<Event>.postContent(
		content: Any?
) {
	postValue(content?.let { Event(it) })
}
