/*
 * Extension helpers that tie Event wrappers to flows and LiveData. Collectors pass each non-null
 * getContentIfNotHandled result to an action, and setters wrap content in a new Event. The post
 * variants use postValue, so they can be called from background threads.
 */
@file:JvmName("ContentLoadingStateKt")

package ui.state

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

inline fun <T> Flow<Event<T>>.onEachContent(
		crossinline action: suspend (content: T) -> Unit
): Flow<Event<T>> {
	return onEach { event ->
		event.getContentIfNotHandled()?.let { action(it) }
	}
}

inline fun <T> StateFlow<Event<T>?>.onEachContentOrNull(
		crossinline action: suspend (content: T) -> Unit
): Flow<Event<T>?> {
	return onEach { event ->
		event?.getContentIfNotHandled()?.let { action(it) }
	}
}

fun <T> MutableStateFlow<Event<T>>.setContent(content: T) {
	update {
		Event(content)
	}
}

fun <T> MutableLiveData<Event<T>>.setLiveContent(content: T) {
	value = Event(content)
}

inline fun <T> MutableLiveData<Event<T>>.postContentIfActive(
		content: T?
) {
	// Without active observers the content is dropped rather than posted.
	if (hasActiveObservers()) {
		postValue(content?.let { Event(it) })
	}
}

fun <T> MutableStateFlow<Event<T>>.refreshContent(
		content: T?
) {
	// Null content leaves the current value untouched, while postContent posts null instead.
	val event = content?.let { Event(it) } ?: return
	update { event }
}

inline fun <T> MutableLiveData<Event<T>>.postContent(
		content: T?
) {
	postValue(content?.let { Event(it) })
}
