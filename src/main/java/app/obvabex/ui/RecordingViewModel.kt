/*
 * Holds the state for a multi-step flow in which a key is issued for a service, a date is picked
 * and a recording is created. One MutableStateFlow of StateScreen is the only state, exposed
 * read-only as uiState. Init fetches the profile and issued key, caches an instruction PDF, and
 * listens on a shared cache entry for a picked date. UI actions change step, flag or date fields
 * through update, or pass data on to Router and RootNavigator. Coroutines launched with the
 * exception handler clear pendingLoading and post any failure to the navigator.
 */
package app.obvabex.ui

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.account.repository.AccountRepository
import app.config2.ConfigsProvider
import app.instruction.RecordingRepository
import app.notification2.RecordingRefreshEvent
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.issuing_keys.DateWithZone
import intercom.fragment.Router
import issuing.state.OnboardingStep
import issuing.state.StateScreen
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import ui.state.onEachContent
import ui.state.postContent

class RecordingViewModel(
    private val serviceId: String,
    private val navigator: RootNavigator,
    private val router: Router,
    private val resultsBuffer: ViewModelCache,
    private val repository: RecordingRepository,
    private val premiseRepository: AccountRepository,
    private val configsProvider: ConfigsProvider,
) : ViewModel() {

    companion object

    /**
     * Passed only to the launches in loadProperty and createRecording; failures elsewhere do not
     * reach it.
     */
    private val exceptionHandler: CoroutineExceptionHandler = ExceptionHandler()

    /**
     * Looked up by class name plus a fixed key; createRecording posts to it only after a recording
     * is created.
     */
    private val refreshSignal = resultsBuffer.getViewModel<RecordingRefreshEvent>(
        RecordingRefreshEvent::class.java.name,
        "recording_main_refresh"
    )

    private val mutableState = MutableStateFlow(StateScreen())

    val uiState = mutableState.asStateFlow()

    init {
        // The same "arg_selected_data" key goes to router.openWithZone in returnSelectedData, so a
        // date posted under it is copied into selectedDateAndTime.
        resultsBuffer.getViewModel<DateWithZone>(
            DateWithZone::class.java.name,
            "arg_selected_data"
        ).asFlow().onEachContent { dateWithZone: DateWithZone ->
            mutableState.update { it.copy(selectedDateAndTime = dateWithZone) }
        }.launchIn(viewModelScope)

        // Each call launches its own coroutine and returns at once, so neither waits for the other
        // to finish.
        loadProperty()
        observeToolbarTitle()
    }

    /**
     * Stores the cached instruction PDF result in pdfFileState; it does not touch any title field.
     */
    private fun observeToolbarTitle() {
        viewModelScope.launch {
            mutableState.update {
                it.copy(pdfFileState = repository.cacheInstructionPdf(ResourceIds.stringResId))
            }
        }
    }

    /**
     * The profile must be fetched first because its id feeds issueKey; if either call throws,
     * loading stays as it was and the handler posts the error.
     */
    private fun loadProperty() = viewModelScope.launch(exceptionHandler) {
        val property = premiseRepository.fetchProfile()
        val keyIssue = repository.issueKey(serviceId, property.id)

        mutableState.update { it.copy(loading = false, data = keyIssue) }
    }

    fun previousStep() {
        val currentStep = uiState.value.step
        if (currentStep == OnboardingStep.Instructions) {
            navigator.goBack()
        } else {
            mutableState.update {
                // Moves back one step by ordinal, so ordinal 2 becomes 1; Instructions leaves the
                // screen instead.
                val steps = OnboardingStep.values()
                it.copy(
                    step = steps[(currentStep.ordinal - 1) % steps.size]
                )
            }
        }
    }

    fun toggleFlag() {
        mutableState.update { it.copy(isCheckedInstructions = !it.isCheckedInstructions) }
    }

    fun navigateBack() {
        navigator.goBack()
    }

    /**
     * Sends calendarEventElement, which becomes an empty string when data or the element is null,
     * along with the current date, which may be null.
     */
    fun returnSelectedData() {
        val value = mutableState.value
        router.openWithZone(
            "arg_selected_data",
            value.data?.calendarEventElement.orEmpty(),
            value.selectedDateAndTime
        )
    }

    fun showApplicationKeys() {
        mutableState.update { it.copy(step = OnboardingStep.ApplicationKeys) }
    }

    /**
     * Uses officeInfo, while openMapWithImage uses nortaVia. Both do nothing when coordinates
     * are missing or empty.
     */
    fun openMap(picture: Int) = viewModelScope.launch {
        val info = mutableState.value.data?.office
        if (info?.coordinates?.isNotEmpty() == true) {
            router.openMap(
                info.address,
                info.coordinates,
                buildResourceUri(picture)
            )
        }
    }

    /**
     * Works like openMap but reads the premise entry and runs on the caller's thread, not in a
     * coroutine.
     */
    fun openMapWithImage(picture: Int) {
        val info = mutableState.value.data?.premise
        if (info?.coordinates?.isNotEmpty() == true) {
            router.openMap(
                info.address,
                info.coordinates,
                buildResourceUri(picture)
            )
        }
    }

    /**
     * pendingLoading is set first so that every exit path clears it: the null-date return, success
     * and the exception handler.
     */
    fun createRecording() = viewModelScope.launch(exceptionHandler) {
        mutableState.update { it.copy(pendingLoading = true) }

        val value = mutableState.value
        val date = value.selectedDateAndTime
        val premise = premiseRepository.fetchProfile()

        // With no date, nothing is created, although the profile has already been fetched.
        // Otherwise integer division by 1000 drops the remainder, so 1,700,000,999 becomes
        // 1,700,000.
        if (date == null) {
            mutableState.update { it.copy(pendingLoading = false) }
            return@launch
        }

        // The recording is created with the date in epoch seconds
        val createdRecording = repository.createRecording(serviceId, premise.id, date.date.time / 1000)

        mutableState.update {
            it.copy(
                createdRecording = createdRecording,
                pendingLoading = false,
                step = OnboardingStep.RecordCompleted
            )
        }
        // Runs only after the new step is stored and is never reached if createRecording throws.
        refreshSignal.postContent(RecordingRefreshEvent)
    }

    fun openImage(imageUrl: String) {
        router.openImage(imageUrl)
    }

    /**
     * Does nothing until createRecording has succeeded and stored a recording.
     */
    fun openTicket() {
        val createdRecording = mutableState.value.createdRecording

        if (createdRecording != null) {
            router.openTicket(createdRecording.ticketId)
        }
    }

    /**
     * Declared inner so it can reach mutableState and navigator; it also clears pendingLoading
     * after loadProperty failures, where that flag was never set.
     */
    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            mutableState.update { it.copy(pendingLoading = false) }
            navigator.postError(exception)
        }
    }

    /**
     * Builds an android.resource URI with the configured authority and the resource id as its only
     * path segment, so id 42 gives the path "/42".
     */
    private fun buildResourceUri(picture: Int) =
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(configsProvider.getAuthority())
            .appendPath(picture.toString())
            .build()
            .toString()
}
