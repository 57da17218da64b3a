package app.resources2

import androidx.lifecycle.MutableLiveData
import ui.state.Event

class ViewModelCache {

    private val viewModels = mutableMapOf<Pair<String, String>, MutableLiveData<*>>()

    /**
     * Creates one MutableLiveData per class name and tag pair, then reuses it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getViewModel(className: String, tag: String): MutableLiveData<Event<T>> {
        return viewModels.getOrPut(className to tag) { MutableLiveData<Event<T>>() } as MutableLiveData<Event<T>>
    }
}
