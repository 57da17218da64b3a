package app.resources2

import androidx.lifecycle.K_2

class ViewModelCache {

    private val viewModels = mutableMapOf<Pair<String, String>, K_2>()

    /**
     * Creates one K_2 per class name and tag pair, then reuses it.
     */
    fun getViewModel(className: String, tag: String): K_2 {
        return viewModels.getOrPut(className to tag) { K_2() }
    }
}
