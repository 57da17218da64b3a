/*
 * Coordinates a pull-to-refresh across page sections that load independently. Each section
 * registers through registerAndObserve and runs its own refresh whenever the shared state flow
 * turns Refreshing. requireRefresh clears earlier progress and then emits Refreshing. Every
 * success or failure goes through loadSection, which emits Refreshed and then Idle once every
 * registered section is accounted for. observePageRefresh turns that Idle into the page-refreshed
 * callback.
 */
package mainpage

import timber.log.Timber

import android.util.Log
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import ui.pullrefresh.RefreshState
import ui.pullrefresh.Refresher

class MainPageRefresher : Refresher {
    companion object {
        private const val MAIN_PAGE_REFRESH = "main_page_refresh"
    }

    /**
     * Null after a reset, so a following Refreshing or Idle differs from the current value; a
     * StateFlow drops an emission equal to its current value.
     */
    private val sectionState = MutableStateFlow<RefreshState?>(null)
    /**
     * Concurrent sets, since each section refreshes in its own collecting coroutine.
     */
    private val registeredSections = ConcurrentHashMap.newKeySet<String>()
    private val loadedSections = ConcurrentHashMap.newKeySet<String>()
    private val failedSections = ConcurrentHashMap.newKeySet<String>()

    private var onRefreshComplete: () -> Unit = {}

    private val needsRefresh = AtomicBoolean(false)

    override fun onError(throwable: Throwable) {
        Timber.tag(MAIN_PAGE_REFRESH).e(throwable)
    }

    override fun observePageRefresh(
        scope: CoroutineScope,
        onPageRefreshed: () -> Unit,
    ): Job = sectionState
        .filterIsInstance<RefreshState.Idle>()
        .onEach {
            onPageRefreshed.invoke()
            needsRefresh.set(true)
            Timber.tag(MAIN_PAGE_REFRESH).i("Page refresh complete, state reset")
        }
        .timeout(10.seconds)
        .catch {
            when (it) {
                is TimeoutCancellationException -> {
                    // A timeout is handled as a finished refresh, but the flow then completes, so
                    // this job stops observing.
                    onPageRefreshed.invoke()
                    needsRefresh.set(true)
                    resetStates()
                    Timber.tag(MAIN_PAGE_REFRESH).i("Page refresh complete, state reset")
                }

                else -> {
                    // Other errors are rethrown and fail the observing job.
                    throw it
                }
            }
        }
        .launchIn(scope)

    override fun setOnRefreshComplete(action: () -> Unit) {
        onRefreshComplete = action
    }

    override suspend fun requireRefresh() {
        Timber.tag(MAIN_PAGE_REFRESH).i("Start require refresh")
        resetStates()
        sectionState.emit(RefreshState.Refreshing)
    }

    override fun registerAndObserve(
        scope: CoroutineScope,
        section: String,
        onRefresh: suspend () -> Unit,
        onError: ((Throwable) -> Unit)?
    ): Job {
        if (needsRefresh.get()) {
            needsRefresh.set(false)
        }
        registerSection(section)

        return sectionState
            .filterIsInstance<RefreshState.Refreshing>()
            .onEach {
                // Each Refreshing emission triggers this section's own refresh.
                refreshSection(section, onRefresh, onError)
            }
            .launchIn(scope)
    }

    private fun registerSection(section: String) {
        Log.d(MAIN_PAGE_REFRESH, "Register section = $section")
        registeredSections.add(section)
    }

    private fun resetStates() {
        Log.d(MAIN_PAGE_REFRESH, "resetStates() called")

        loadedSections.clear()
        failedSections.clear()
        sectionState.value = null
    }

    private suspend fun refreshSection(
        section: String,
        onRefresh: suspend () -> Unit,
        onError: ((Throwable) -> Unit)?
    ) {
        onRefresh
            .runCatching { invoke() }
            .onFailure { if (it is CancellationException) throw it }
            .onSuccess { loadSection(section) }
            .onFailure { error ->
                Timber.tag(MAIN_PAGE_REFRESH).e(error, "Failed to refresh section: $section")
                failedSections.add(section)
                onError?.invoke(error)
                // A failed section is still marked loaded, so it counts toward progress and Idle
                // can still be emitted.
                loadSection(section)
                checkAllFailed()
            }
    }

    private fun checkAllFailed() {
        // For example, with 3 registered sections and 3 failures, the completion action runs and
        // the failed set is emptied.
        if (failedSections.size >= registeredSections.size) {
            Timber.tag(MAIN_PAGE_REFRESH).w("Page refresh failed")
            onRefreshComplete.invoke()
            failedSections.clear()
        }
    }

    private suspend fun reportProgress() {
        val totalSections = registeredSections.size
        // This is the size of the union, so a section in both sets counts once: loaded {a, b} and
        // failed {b} gives 2.
        val completedSections = (loadedSections + failedSections).size
        Timber.tag(MAIN_PAGE_REFRESH).d("Progress: $completedSections of $totalSections")
        if (completedSections >= totalSections) {
            Timber.tag(MAIN_PAGE_REFRESH).i("All sections refreshed")
            sectionState.emit(RefreshState.Idle)
        }
    }

    suspend fun loadSection(section: String) {
        // Unregistered or already loaded sections are ignored, so repeated reports cannot inflate
        // progress.
        if (!registeredSections.contains(section)) return

        if (loadedSections.contains(section)) return

        // Suspends for 100 ms before the section is marked loaded.
        delay(100)
        loadedSections.add(section)
        sectionState.emit(RefreshState.Refreshed(section))
        reportProgress()
    }
}
