package app.events

import androidx.lifecycle.MutableLiveData
import ui.state.Event

/** Posts a one-time event (the LiveData form of ui.state's setContent); no file held it. */
fun <T> MutableLiveData<Event<T>>.setContent(content: T) {
    value = Event(content)
}
