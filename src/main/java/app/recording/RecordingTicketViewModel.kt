/*
 * Drives a recording ticket screen. On creation it loads the ticket's recording from the
 * repository into a StateFlow of ScreenState and listens on a cached channel for a date chosen on
 * the calendar screen. A chosen date recreates the recording from the current data, reloads it
 * under the new ticket id and posts a refresh event on a second cached channel; cancelling posts
 * the same event before leaving. Map and calendar actions act only once data has loaded.
 */
package app.recording

import android.content.ContentResolver
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.screens2.BillsRepository
import app.config2.ConfigsProvider
import app.issuing.recording.RecordingRepository
import app.logging.Logger2
import app.notification2.RecordingRefreshEvent
import app.recording.screen.ScreenState
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.issuing_keys.DateWithZone
import navigation4.RootNavigator
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.state.onEachContent
import ui.state.postContent

class RecordingTicketViewModel(
    private val ticketId: String,
    private val withMessage: Boolean,
    private val router: BillsRepository,
    private val navigator: RootNavigator,
    private val repository: RecordingRepository,
    private val resultsBuffer: ViewModelCache,
    private val configsProvider: ConfigsProvider
) : ViewModel() {

    private val exceptionHandler = ExceptionHandler()

    /**
     * Obtained once from the cache under a fixed key; recreate and cancel both post
     * RecordingRefreshEvent to it.
     */
    private val mainRefreshFlow =
        resultsBuffer.getViewModel<RecordingRefreshEvent>(
            RecordingRefreshEvent::class.java.name,
            RECORDING_MAIN_REFRESH_KEY
        )

    /**
     * fromMain is fixed from withMessage at construction; isLoading, pendingLoading and data
     * change later.
     */
    private val state = MutableStateFlow(
        ScreenState(
            fromMain = withMessage
        )
    )

    val stateFlow: StateFlow<ScreenState> = state.asStateFlow()

    private fun loadRecordingChange(ticketId: String): Job {
        // Sets isLoading, suspends on the repository, then stores the result and clears the flag
        // in one update; if changeRecording throws, the exception handler clears the flag instead.
        return viewModelScope.launch(exceptionHandler) {
            state.update { state ->
                state.copy(isLoading = true)
            }
            val recordingData = repository.changeRecording(ticketId)
            state.update { state ->
                state.copy(isLoading = false, data = recordingData)
            }
        }
    }

    /**
     * Builds an android.resource URI from the configured authority and the numeric drawable id, so
     * the map screen can load the marker icon by URI.
     */
    private fun buildResourceUri(@DrawableRes resId: Int): String {
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(configsProvider.getResourceAuthority())
            .appendPath(resId.toString())
            .build()
            .toString()
    }

    /**
     * Runs inside the flow collector, so it suspends until createRecording returns;
     * loadRecordingChange is then launched separately and not awaited, so the refresh event is
     * posted before the reload finishes.
     */
    private suspend fun recreateRecording(date: Date) {
        state.update { state -> state.copy(isLoading = true) }
        val recordingChange = stateFlow.value.data
        if (recordingChange != null) {
            val recordingDetails = repository.createRecording(recordingChange.ticketId, date)
            loadRecordingChange(recordingDetails.ticketId)
            mainRefreshFlow.postContent(RecordingRefreshEvent)
            Logger2.getLogger("RECORD").debug("POST EVENT WHEN RECREATE")
        }
    }

    private fun observeRecordingChanges() {
        // Dates arrive under RECORDING_CHANGE_KEY, the same key addToCalendar passes to
        // openDateZone, so a date picked there triggers recreateRecording; an exception ends
        // collection and is posted to the navigator.
        resultsBuffer.getViewModel<DateWithZone>(
            DateWithZone::class.java.name,
            RECORDING_CHANGE_KEY
        )
            .asFlow()
            .onEachContent { date -> recreateRecording(date.date) }
            .catch { exception -> navigator.postError(exception) }
            .launchIn(viewModelScope)
    }

    fun cancelRecording(): Job {
        return viewModelScope.launch(exceptionHandler) {
            state.update { state ->
                state.copy(pendingLoading = true)
            }
            // Skipped when no data is loaded; the refresh event and navigation below still run.
            state.value.data?.ticketId?.let { repository.cancelAppeal(it) }
            state.update { state ->
                state.copy(pendingLoading = false)
            }
            mainRefreshFlow.postContent(RecordingRefreshEvent)
            Logger2.getLogger("RECORD").debug("POST EVENT WHEN CANCEL")
            router.openEmptyScreen()
        }
    }

    fun addToCalendar() {
        val event = state.value.data
        if (event != null) {
            router.openDateZone(
                RECORDING_CHANGE_KEY,
                event.calendarEvent,
                DateWithZone(event.date, event.timeZone)
            )
        }
    }

    fun goBack() {
        navigator.resetNavigation()
    }

    fun openUrl(url: String) {
        router.openWebPage(url)
    }

    /**
     * Opens the map only when the office exists and has coordinates; the drawable id becomes the
     * marker icon URI.
     */
    fun openOfficeOnMap(@DrawableRes resId: Int) {
        state.value.data?.office?.let {
            if (it.coordinates.isNotEmpty()) {
                router.openMap(
                    address = it.address,
                    coordinate = it.coordinates,
                    icon = buildResourceUri(resId)
                )
            }
        }
    }

    /**
     * Same rule as for the office, applied to the premise.
     */
    fun openPremiseOnMap(@DrawableRes resId: Int) {
        state.value.data?.premise?.let {
            if (it.coordinates.isNotEmpty()) {
                router.openMap(
                    address = it.address,
                    coordinate = it.coordinates,
                    icon = buildResourceUri(resId)
                )
            }
        }
    }

    fun handleClose() {
        // With a message, closing shows the loaded message as HTML and leaves navigation
        // untouched; with no data loaded nothing happens.
        if (withMessage) {
            state.value.data?.message?.let { router.openHtml(it) }
        } else {
            navigator.resetNavigation()
        }
    }

    /**
     * Placed after the property declarations because both calls use state, the handler and
     * resultsBuffer, which must already be initialised.
     */
    init {
        loadRecordingChange(ticketId)
        observeRecordingChanges()
    }

    /**
     * This is an inner class so it can reach state. It is used by loadRecordingChange and
     * cancelRecording to clear pendingLoading and isLoading and show the error.
     */
    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            state.update { state -> state.copy(pendingLoading = false, isLoading = false) }
            navigator.postError(exception)
        }
    }

    companion object {
        private const val RECORDING_MAIN_REFRESH_KEY = "recording_main_refresh"
        private const val RECORDING_CHANGE_KEY = "recording_change_key"
    }
}
