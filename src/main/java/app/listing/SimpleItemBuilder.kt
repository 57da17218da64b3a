/*
 * Follows the same flow as ItemBuilder, with loadItems on the default dispatcher and the adapter
 * and view updates on the main thread. onItemsBound takes only the view, and the 300 ms pause
 * happens only when a fade is actually performed.
 */
package app.listing

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.util.holdJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paging.JobHolder
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

abstract class SimpleItemBuilder<T> {

    /**
     * Each instance owns its own JobHolder, which is passed to holdJob with every job this builder
     * launches.
     */
    private val disposables = JobHolder()

    abstract fun loadItems(data: T): List<Any?>

    open fun onPrepare(data: T, adapter: ItemAdapter<GenericItem>) {}

    open fun onItemsBound(view: RecyclerView) {}

    open fun buildItems(
        scope: CoroutineScope,
        data: T,
        adapter: ItemAdapter<GenericItem>,
        view: RecyclerView? = null,
        observableFade: Boolean = false,
    ) {
        holdJob(
            scope.launch(Dispatchers.Main) {
                adapter.setNewList(
                    withContext(Dispatchers.Default) {
                        // The cast requires loadItems to return GenericItem elements.
                        loadItems(data) as List<GenericItem>
                    }
                )
                if (view != null) {
                    val wasVisible = view.isVisible
                    view.isVisible = true
                    // Fade in only when the view has just been made visible
                    if (observableFade && !wasVisible) {
                        // For example, with observableFade true and the view hidden, the view is
                        // shown, pauses 300 ms, gets alpha 0, then animates to 1. In every other
                        // case onItemsBound runs right after setNewList.
                        delay(300)
                        view.alpha = 0F
                        view.animate().alpha(1F).start()
                    }
                    onItemsBound(view)
                }
            },
            disposables
        )
    }

    open fun buildPageItems(
        scope: CoroutineScope,
        data: T,
        adapter: ItemAdapter<GenericItem>,
        onBuiltCallback: () -> Unit = {},
    ) {
        // Runs on the calling thread before loading begins, so it can adjust the adapter ahead of
        // the page submission.
        onPrepare(data, adapter)
        holdJob(
            scope.launch(Dispatchers.Main) {
                adapter.submitPageItems(
                    withContext(Dispatchers.Default) {
                        loadItems(data) as List<GenericItem>
                    }
                )
                // Called on the main thread after the page is submitted; it is not reached if the
                // job is cancelled first.
                onBuiltCallback()
            },
            disposables
        )
    }
}
