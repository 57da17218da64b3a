/*
 * Loads one recording change by ticket id, publishes it as screen state through stateFlow, and
 * turns user actions into router or navigator calls. Construction starts the first load and
 * subscribes to dates delivered under "recording_change_key", the key addToCalendar hands to the
 * date picker. Each such date reschedules through the repository, reloads under the returned
 * ticket id and posts a RefreshEvent to mainRefreshEvent. Cancelling posts the same event and
 * exits. Failures in coroutines started with exceptionHandler clear pendingLoading and are shown
 * through ErrorReporter.
 */
package recording.ticket

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.recording.RecordingScreenState
import com.beldevia.data.model.domain.issuing_keys.DateWithZone
import com.beldevia.data.model.domain.issuing_keys.RecordingChangeSection
import com.beldevia.data.model.domain.issuing_keys.RecordingChangeSectionType
import config.BuildConfigsProvider
import deeplink.ViewModelCache
import events.RefreshEvent
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livedata.ResultSender
import logging.Logger
import navigation4.RootNavigator
import navigation.ErrorReporter
import repository.RecordingRepository
import routing.FeaturesController
import routing.RecordingRouter

internal class RecordingChangeViewModel(
    private val ticketId: String,
    private val useMessageFlow: Boolean,
    private val router: RecordingRouter,
    private val navigator: RootNavigator,
    private val repository: RecordingRepository,
    private val resultsBuffer: ViewModelCache,
    private val configsProvider: BuildConfigsProvider,
    private val featuresController: FeaturesController
) : ViewModel() {

    companion object

    private val exceptionHandler: CoroutineExceptionHandler = RecordingExceptionHandler()

    /**
     * Shared refresh channel looked up in resultsBuffer under "recording_main_refresh". Both
     * rescheduling and cancelling send RefreshEvent through it after the repository call returns.
     */
    private val mainRefreshEvent = resultsBuffer.getViewModel<RefreshEvent>(
        RefreshEvent::class.java.name,
        "recording_main_refresh"
    )

    /**
     * featuresController.isEnabled() is read once, when the view model is built. A later change of
     * that flag does not reach this state.
     */
    private val state: MutableStateFlow<RecordingScreenState> =
        MutableStateFlow(RecordingScreenState(useMessageFlow, featuresController.isEnabled()))
    val stateFlow: StateFlow<RecordingScreenState> = state.asStateFlow()

    /**
     * This block must stay below the state declaration, because property initialisers and init
     * blocks run in source order and loadRecording updates state at once.
     */
    init {
        loadRecording(ticketId = ticketId)
        observeRecordingChanges()
    }

    private fun loadRecording(ticketId: String): Job =
        viewModelScope.launch(exceptionHandler) {
            state.update { it.copy(loading = true) }
            val data = repository.getRecordingChange(ticketId)
            state.update {
                // Each section field takes the first section of its type, or null when the list
                // has none. With two DOCUMENTS sections, only the earlier one is kept.
                it.copy(
                    loading = false,
                    data = data,
                    docsSection = data
                        .sections
                        .firstOrNull { it.sectionType == RecordingChangeSectionType.DOCUMENTS },
                    acceptanceSection = data
                        .sections
                        .firstOrNull {
                            it.sectionType == RecordingChangeSectionType.SELF_ACCEPTANCE
                        }
                )
            }
        }

    private fun getResourceUri(resId: Int): String {
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(configsProvider.getApplicationId())
            .appendPath(resId.toString())
            .build()
            .toString()
    }

    private fun showChangeMessage() {
        // Does nothing when no data has loaded yet or the loaded data has no message.
        state.value.data?.message?.let(router::showMessage)
    }

    /**
     * Runs inside the result collector, so a thrown error reaches the try/catch in
     * observeRecordingChanges. loadRecording starts its own coroutine and later clears loading, so
     * the refresh event is sent before the reload finishes.
     */
    private suspend fun rescheduleRecording(date: Date) {
        state.update { it.copy(loading = true) }
        stateFlow.value.data?.let { data ->
            val newData = repository.rescheduleRecording(data.ticketId, date)
            loadRecording(newData.ticketId)
            ResultSender.sendResult(mainRefreshEvent, RefreshEvent)
            Logger.tag("RECORD").debug("POST EVENT WHEN RECREATE")
        }
    }

    /**
     * Dates chosen for this screen arrive here, one reschedule per delivered value.
     */
    private fun observeRecordingChanges() {
        resultsBuffer.getViewModel<DateWithZone>(
            DateWithZone::class.java.name,
            "recording_change_key"
        ).let {
            // Errors thrown while rescheduling are reported here rather than by exceptionHandler,
            // because launchIn starts this collection without that handler.
            ResultSender.onEachResult(it.asFlow()) { selectedDate ->
                try {
                    rescheduleRecording(selectedDate.date)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the collection stops with viewModelScope instead
                    // of being shown as an error.
                    throw e
                } catch (t: Throwable) {
                    ErrorReporter.showError(navigator, t)
                }
            }
                .catch { t -> ErrorReporter.showError(navigator, t) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Uses pendingLoading rather than loading. When data is null the repository call is skipped,
     * but the refresh event and exit still happen. If cancelRecording throws, the handler clears
     * pendingLoading and neither the event nor the exit runs.
     */
    fun cancelRecording(): Job {
        return viewModelScope.launch(exceptionHandler) {
            state.update { it.copy(pendingLoading = true) }
            state.value.data?.ticketId?.let { repository.cancelRecording(it) }
            state.update { it.copy(pendingLoading = false) }
            ResultSender.sendResult(mainRefreshEvent, RefreshEvent)
            Logger.tag("RECORD").debug("POST EVENT WHEN CANCEL")
            router.exit()
        }
    }

    /**
     * The picked date comes back through the resultKey that observeRecordingChanges listens on.
     */
    fun addToCalendar() {
        state.value.data?.let { data ->
            router.openDatePicker(
                resultKey = "recording_change_key",
                event = data.calendarEvent,
                defaultDateTime = DateWithZone(data.date, data.timeZone)
            )
        }
    }

    fun close() {
        navigator.goBack()
    }

    /**
     * A DOCUMENTS click needs loaded data for the ticket id, date and time zone. SELF_ACCEPTANCE
     * only needs the section's own message.
     */
    fun onSectionClick(section: RecordingChangeSection) {
        val data = state.value.data
        when (section.sectionType) {
            RecordingChangeSectionType.DOCUMENTS -> {
                // Without loaded data the section is reported as unhandled
                if (data != null) {
                    router.openDocuments(
                        ticketId = data.ticketId,
                        message = section.message,
                        date = data.date,
                        timeZone = data.timeZone
                    )
                } else {
                    Logger.error("Unhandled section type: ${section.sectionType}")
                }
            }
            RecordingChangeSectionType.SELF_ACCEPTANCE -> router.showMessage(section.message)
            else -> Logger.error("Unhandled section type: ${section.sectionType}")
        }
    }

    fun openUrl(url: String) {
        router.openUrl(url)
    }

    /**
     * Opens the office on the map. Nothing opens when there is no office or its coordinates are
     * empty. The marker resource is passed on as a URI from getResourceUri.
     */
    fun openTalraNex(markerRes: Int) {
        state.value.data?.office?.let {
            if (it.coordinates.isNotEmpty()) {
                router.openMap(it.address, it.coordinates, getResourceUri(markerRes))
            }
        }
    }

    /**
     * Works like openTalraNex, but uses the premise's address and coordinates.
     */
    fun openPremiseMap(markerRes: Int) {
        state.value.data?.premise?.let {
            if (it.coordinates.isNotEmpty()) {
                router.openMap(it.address, it.coordinates, getResourceUri(markerRes))
            }
        }
    }

    fun onBackPressed() {
        // With the message flow enabled, back shows the change message instead of leaving. Without
        // a loaded message, back does nothing.
        if (useMessageFlow) {
            showChangeMessage()
        } else {
            navigator.goBack()
        }
    }

    /**
     * Only coroutines launched with exceptionHandler reach this handler. The date collection
     * reports its errors itself.
     */
    private inner class RecordingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            state.update { it.copy(pendingLoading = false) }
            ErrorReporter.showError(navigator, exception)
        }
    }
}
