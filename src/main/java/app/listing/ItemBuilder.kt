/*
 * Loads items for a subclass-defined source off the main thread and delivers them to an
 * ItemAdapter, either replacing the whole list or submitting a page. Each build launches a
 * coroutine on the main dispatcher, runs loadItems on the default dispatcher, then updates the
 * adapter and the optional view back on the main thread. Every launched job is passed to holdJob
 * with this instance's JobHolder.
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

/**
 * Loads items off the main thread and hands them to an adapter, optionally revealing the list view.
 */
abstract class ItemBuilder<T> {

    private val disposables = JobHolder()

    abstract fun loadItems(data: T): List<Any?>

    open fun onPrepare(data: T, adapter: ItemAdapter<GenericItem>) {}

    open fun onItemsBound(view: RecyclerView, adapterPosition: Int) {
    }

    open fun buildItems(
        scope: CoroutineScope,
        data: T,
        adapter: ItemAdapter<GenericItem>,
        view: RecyclerView? = null,
        observableFade: Boolean = false,
        adapterPosition: Int = 0
    ) {
        holdJob(
            scope.launch(Dispatchers.Main) {
                adapter.setNewList(
                    withContext(Dispatchers.Default) {
                        // The List<Any?> from loadItems is cast to List<GenericItem>, so
                        // subclasses must return GenericItem elements.
                        loadItems(data) as List<GenericItem>
                    }
                )
                if (view != null) {
                    val wasVisible = view.isVisible
                    view.isVisible = true
                    // This wait runs whenever a view is given, so onItemsBound always comes at
                    // least 300 ms after the list is set, whether or not a fade happens.
                    delay(300)
                    // Fade in only when the view has just been made visible
                    if (observableFade && !wasVisible) {
                        view.alpha = 0F
                        view.animate().alpha(1F).start()
                    }
                    onItemsBound(view, adapterPosition)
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
        // onPrepare runs synchronously on the calling thread before the coroutine starts, so it
        // sees the adapter before the new page is submitted.
        onPrepare(data, adapter)
        holdJob(
            scope.launch(Dispatchers.Main) {
                adapter.submitPageItems(
                    withContext(Dispatchers.Default) {
                        loadItems(data) as List<GenericItem>
                    }
                )
                // Runs on the main thread only after submitPageItems returns; it is skipped if the
                // job is cancelled while items are loading.
                onBuiltCallback()
            },
            disposables
        )
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 8
    }
}
