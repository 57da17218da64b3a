/*
 * Holds the reservation form state for one premise and turns form edits, tracking and submission
 * into state updates, repository calls and navigation. All state lives in one StateFlow that
 * changes only through update with copy, so each writer touches just its own fields. Submission
 * marks the form as loading, sends name and phone to the repository, then presents the settings
 * screen; a failure records the error and sets the chat screen instead.
 */
package app.reservation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feedback2.PremiseReservationRepository
import app.payment.navigation.ChatFragmentHolder
import app.payment.navigation.FragmentCallback
import app.payment.navigation.SettingsFragmentHolder
import app.filter.CategoryFilter
import dispatch.StringEventSink
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import navigation4.RootNavigator
import reservation.form.PremiseReservationUiState
import reservation.form.ReservationFormLinksAnnotations
import reservation.form.annotationIcon as findAnnotationOffset
import logging.Logger2

class PremiseReservationViewModel(
    private val projectSlug: String,

    private val miriTro: String,

    private val premiseId: String,

    private val paymentMethod: String,

    private val navigator: RootNavigator,
    private val router: FragmentCallback,
    private val repository: PremiseReservationRepository,
    private val tracker: StringEventSink?,

) : ViewModel() {

    /**
     * Used only by the tracking launches: a failure there is logged but leaves form state and
     * navigation untouched.
     */
    private val loggingExceptionHandler = LoggingErrorHandler()

    /**
     * Handles failures from submit: the error goes into the state with loading cleared, and the
     * navigator switches to the chat screen.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        setError(exception)
        val chatScreen = ChatFragmentHolder.instance
        navigator.setScreen(chatScreen)
    }

    private val mutableUiState =
        MutableStateFlow(createInitialState())
    val uiState: StateFlow<PremiseReservationUiState> = mutableUiState

    private fun createInitialState(): PremiseReservationUiState {
        // Matches the raw type id against each CategoryFilter id; an unknown or empty id falls
        // back to COMMERCIAL.
        val miriTro = CategoryFilter.values()
            .find { it.id == this.miriTro }
            ?: CategoryFilter.COMMERCIAL

        val annotations = ReservationFormLinksAnnotations(
            policy = "",
            agreement = "https://estate.example/agreement/?tab=accept-mobile",
        )

        // The form starts empty and disabled until updateContacts sees a valid name and phone.
        return PremiseReservationUiState(
            miriTro = miriTro,
            error = null,
            name = "",
            nameStateError = false,
            phone = "",
            phoneStateError = false,
            annotations = annotations,
            enabled = false,
            loading = false,
        )
    }

    /**
     * Clearing loading here keeps a failed request from leaving the form stuck busy, since
     * submit's own reset is then skipped.
     */
    private fun setError(error: Throwable?) {
        mutableUiState.update { state ->
            state.copy(error = error, loading = false)
        }
        Logger2.logError(error)
    }

    private fun goBack() {
        val screen = SettingsFragmentHolder.instance
        navigator.presentScreen(screen)
    }

    /**
     * A null argument keeps the current value, so updateName and updatePhone each change one field
     * pair. Every edit clears any shown error and recomputes enabled: name "Ann" with phone ""
     * gives false until a non-empty phone without an error flag arrives.
     */
    private fun updateContacts(
        name: String?,
        nameStateError: Boolean?,
        phone: String?,
        phoneStateError: Boolean?,
    ) {
        mutableUiState.update { state ->
            val newName = name ?: state.name
            val newPhone = phone ?: state.phone
            val newNameStateError = nameStateError ?: state.nameStateError
            val newPhoneStateError = phoneStateError ?: state.phoneStateError
            // The form can be submitted only with valid, non-empty name and phone
            val newEnabled = !newNameStateError
                    && !newPhoneStateError
                    && (newPhone.length > 0)
                    && (newName.length > 0)
            state.copy(
                error = null,
                name = newName,
                nameStateError = newNameStateError,
                phone = newPhone,
                phoneStateError = newPhoneStateError,
                enabled = newEnabled,
            )
        }
    }

    fun updateName(name: String, nameStateError: Boolean) = updateContacts(
        name = name,
        nameStateError = nameStateError,

        phone = null,
        phoneStateError = null,
    )

    fun updatePhone(phone: String, phoneStateError: Boolean) = updateContacts(
        name = null,
        nameStateError = null,

        phone = phone,
        phoneStateError = phoneStateError,
    )

    fun closeScreen() {
        navigator.resetNavigation()
    }

    /**
     * A null tracker makes this a no-op.
     */
    fun trackOpen() = viewModelScope.launch(loggingExceptionHandler) {
        tracker?.onReservationNameClick(
            projectSlug = projectSlug,
            miriTro = miriTro,
            premiseId = premiseId,
        )
    }

    fun trackClose() = viewModelScope.launch(loggingExceptionHandler) {
        tracker?.onReservationPhoneClick(
            projectSlug = projectSlug,
            miriTro = miriTro,
            premiseId = premiseId,
        )
    }

    /**
     * Only a non-null lookup result is passed, with the annotation, to the router; otherwise
     * nothing happens.
     */
    fun highlightAnnotation(annotation: String) {
        uiState.value.annotations
            .findAnnotationOffset(annotation)
            ?.also { scrollPosition ->
                router.onResult(scrollPosition, annotation)
            }
    }

    fun submit() = viewModelScope.launch(exceptionHandler) {
        tracker?.onReservationConfirmClick(
            projectSlug = projectSlug,
            miriTro = miriTro,
            premiseId = premiseId,
        )
        setSubmitting(loading = true)
        val uiState = mutableUiState.value
        // Only the name is trimmed; the phone is sent exactly as typed.
        val name = uiState.name.trim()
        val phone = uiState.phone
        repository.submitReservation(
            name = name,
            phone = phone,
            projectSlug = projectSlug,
            premiseId = premiseId,
            paymentMethod = paymentMethod,
            isComfort = false,
        )
        // Reached only when submitReservation returns normally; an exception skips both lines and
        // goes to exceptionHandler.
        setSubmitting(loading = false)
        goBack()
    }

    /**
     * Sets enabled directly, bypassing the field checks; the next name or phone edit recomputes it
     * from the fields.
     */
    fun setAccepted(enabled: Boolean) {
        mutableUiState.update { state ->
            state.copy(enabled = enabled)
        }
    }

    private fun setSubmitting(loading: Boolean) {
        mutableUiState.update { state ->
            state.copy(error = null, loading = loading)
        }
    }

    private class LoggingErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger2.logError(exception)
        }
    }

}
