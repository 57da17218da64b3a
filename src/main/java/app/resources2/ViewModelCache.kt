package app.resources2

import androidx.lifecycle.MutableLiveData
import ui.state.Event

class ViewModelCache {

    private val viewModels = mutableMapOf<Pair<String, String>, MutableLiveData<Event>>()

    /**
     * Creates one MutableLiveData per class name and tag pair, then reuses it.
     */
    fun getViewModel(className: String, tag: String): MutableLiveData<Event> {
        return viewModels.getOrPut(className to tag) { MutableLiveData<Event>() }
    }
}
