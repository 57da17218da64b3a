/*
 * Coordinates a pull-to-refresh across named sections through one shared state flow and three
 * concurrent sets. Sections register first with registerAndObserve; requireRefresh then clears
 * progress and emits Refreshing, which each section's collector answers by running its own
 * refresh. Whether that refresh succeeds or fails, announceSection marks the section done and
 * emits Refreshed, then Idle once every registered section is counted. observePageRefresh waits
 * for that Idle, or for 10 seconds of silence, to report the page as refreshed.
 */
package app.premise7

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
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import logging.Logger
import ui.pullrefresh.RefreshState
import ui.pullrefresh.Refresher

private const val TAG = "main_premium_refresh"

class SectionRefresher : Refresher {

    /**
     * Null is both the initial and the reset value, so a later Refreshing differs from the current
     * value and is not dropped by StateFlow's equality check.
     */
    private val events = MutableStateFlow<RefreshState?>(null)

    private val registeredSections = ConcurrentHashMap.newKeySet<String>()
    private val refreshedSections = ConcurrentHashMap.newKeySet<String>()
    private val failedSections = ConcurrentHashMap.newKeySet<String>()

    /**
     * Runs only from checkAllFailed, not when sections succeed.
     */
    private var invokeActionOnAllFailed: () -> Unit = {}

    private var stateReset = AtomicBoolean(false)

    override suspend fun requireRefresh() {
        Logger.tag(TAG).info("Start require refresh")
        resetStates()
        events.emit(RefreshState.Refreshing)
    }

    override fun onError(throwable: Throwable) {
        Logger.tag(TAG).exception(throwable)
    }

    override fun setOnRefreshComplete(action: () -> Unit) {
        invokeActionOnAllFailed = action
    }

    override fun observePageRefresh(
        scope: CoroutineScope,
        onPageRefreshed: () -> Unit
    ): Job {
        // StateFlow replays its current value, so an Idle already present when collection starts
        // fires onPageRefreshed at once.
        return events
            .filterIsInstance<RefreshState.Idle>()
            .onEach {
                onPageRefreshed()
                stateReset.set(true)
                Logger.tag(TAG).info("Page refresh complete, state reset")
            }
            .timeout(10.seconds)
            .catch { throwable ->
                // Only a timeout ends the page refresh here; other errors propagate.
                if (throwable !is TimeoutCancellationException) throw throwable
                onPageRefreshed()
                stateReset.set(true)
                resetStates()
                Logger.tag(TAG).info("Page refresh complete, state reset")
            }
            .launchIn(scope)
    }

    override fun registerAndObserve(
        scope: CoroutineScope,
        section: String,
        onRefresh: suspend () -> Unit,
        onFailure: ((Throwable) -> Unit)?
    ): Job {
        // Registering a section clears the flag set when a page refresh finished.
        if (stateReset.get()) stateReset.set(false)
        registerSection(section)

        return events
            .filter { event -> event is RefreshState.Refreshing }
            .onEach { refreshSection(section, onRefresh, onFailure) }
            .launchIn(scope)
    }

    private fun registerSection(section: String) {
        Log.d(TAG, "Register section = $section")
        registeredSections.add(section)
    }

    private fun resetStates() {
        Log.d(TAG, "resetStates() called")
        refreshedSections.clear()
        failedSections.clear()
        events.value = null
    }

    private suspend fun refreshSection(
        section: String,
        onRefresh: suspend () -> Unit,
        onFailure: ((Throwable) -> Unit)?
    ) {
        try {
            onRefresh()
        } catch (cancellation: CancellationException) {
            // Rethrown so coroutine cancellation is not recorded as a section failure.
            throw cancellation
        } catch (throwable: Throwable) {
            Logger.tag(TAG).error(throwable, "Failed to refresh section: $section")

            failedSections += section

            onFailure?.invoke(throwable)

            // Announcing before checkAllFailed lets progress count this failure before
            // failedSections may be cleared.
            announceSection(section)
            checkAllFailed()

            return
        }

        announceSection(section)
    }

    private fun checkAllFailed() {
        // With 3 sections registered, the third failure makes 3 >= 3, so the action runs and
        // failedSections is emptied.
        if (failedSections.size >= registeredSections.size) {
            Logger.tag(TAG).warn("Page refresh failed")
            invokeActionOnAllFailed()
            failedSections.clear()
        }
    }

    private suspend fun reportProgress() {
        val total = registeredSections.size
        // The union counts each section once: with A and B refreshed and C failed,
        // refreshedSections is {A,B,C} and failedSections is {C}, giving 3 of 3.
        val completed = (refreshedSections + failedSections).size
        Logger.tag(TAG).debug("Progress: $completed of $total")

        if (completed >= total) {
            Logger.tag(TAG).info("All sections refreshed")
            events.emit(RefreshState.Idle)
        }
    }

    // Marks a registered section as done once and reports overall progress.
    suspend fun announceSection(section: String) {
        // Unregistered or already counted sections leave progress unchanged, so repeat
        // announcements cannot emit Idle twice.
        if (!registeredSections.contains(section)) return

        val alreadyRefreshed = refreshedSections.contains(section)
        if (alreadyRefreshed) return

        delay(timeMillis = 100)

        refreshedSections.add(section)
        events.emit(RefreshState.Refreshed(section))
        reportProgress()
    }

    companion object
}
