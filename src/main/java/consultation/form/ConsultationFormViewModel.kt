/*
 * Holds the consultation form's state and its actions. The input callbacks and the agreement
 * checkbox update one MutableStateFlow, exposed as uiState, and each update recomputes whether
 * submit is enabled. submitForm sends the trimmed name and the phone, together with the
 * constructor's project values, through the repository and then opens the detail screen. A failure
 * during submit goes to an inner handler that stores the error and resets navigation to the home
 * screen, while analytics calls only log their failures. The constructor values stay fixed for the
 * lifetime of the view model.
 */
package consultation.form

import consultation.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consultation.ConsultationFormLinksAnnotations
import app.consultation.ConsultationFormUiState
import app.consultation.mapAnnotationToType
import app.feedback3.ConfigRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import navigation4.RootNavigator
import payment3.DetailScreen
import payment3.FragmentListener
import payment3.HomeScreen

class ConsultationFormViewModel(
    private val projectSlug: String,
    private val miriTro: String,
    private val premiseId: String,
    private val paymentMethod: String,
    private val returnToCatalog: Boolean,
    // Navigation
    private val navigator: RootNavigator,
    private val router: FragmentListener,
    // Request sending
    private val repository: ConfigRepository,
    // Analytics
    private val analytics: Analytics?,
) : ViewModel() {

    /**
     * Submit failures change both state and navigation, while tracking failures are only logged,
     * so a failing analytics call never shows an error in the form.
     */
    private val submitErrorHandler: CoroutineExceptionHandler = ViewModelErrorHandler()
    private val logErrorHandler: CoroutineExceptionHandler = LoggingErrorHandler()

    private val state = MutableStateFlow(createInitialState())
    val uiState: StateFlow<ConsultationFormUiState> = state

    private fun createInitialState() = ConsultationFormUiState(
        loading = false,
        error = null,
        name = "",
        nameIncorrect = false,
        phone = "",
        phoneIncorrect = false,
        enabled = false,
        docAnnotations = ConsultationFormLinksAnnotations(
            policy = "",
            agreement = "https://company.example/agreement/?tab=accept-mobile"
        )
    )


    /**
     * Clears the loading flag in the same update that stores the error, so a failed submit does
     * not leave the form stuck in its loading state.
     */
    private fun setError(exception: Throwable) = state.update {
        it.copy(loading = false, error = exception)
    }.also { Logger.d(exception) }

    /**
     * This enabled value checks the name and phone fields and the checkbox. The next updateForm call
     * recomputes it without the checkbox.
     */
    fun setAgreementChecked(checked: Boolean) = state.update {
        it.copy(
            enabled = it.name.isNotEmpty()
                    && !it.nameIncorrect
                    && it.phone.isNotEmpty()
                    && !it.phoneIncorrect
                    && checked
        )
    }

    private fun navigateNext() {
        navigator.presentScreen(DetailScreen(returnToCatalog))

    }

    private fun setLoading(loading: Boolean) = state.update {
        it.copy(loading = loading, error = null)
    }

    /**
     * A null argument keeps the current value, so each input callback changes only its own fields.
     * For example, with a valid name "Ann" and an empty phone, enabled is false, and entering a
     * valid phone turns it true. Any edit also clears a stored error.
     */
    private fun updateForm(
        name: String? = null,
        nameIncorrect: Boolean? = null,
        phone: String? = null,
        phoneIncorrect: Boolean? = null
    ) = state.update {
        val newName = name ?: it.name
        val newPhone = phone ?: it.phone
        val newNameIncorrect = nameIncorrect ?: it.nameIncorrect
        val newPhoneIncorrect = phoneIncorrect ?: it.phoneIncorrect
        it.copy(
            name = newName,
            nameIncorrect = newNameIncorrect,
            phone = newPhone,
            phoneIncorrect = newPhoneIncorrect,
            enabled = !newNameIncorrect && !newPhoneIncorrect && newPhone.isNotEmpty() && newName.isNotEmpty(),
            error = null,
        )
    }


    fun onNameEntered(name: String, nameIncorrect: Boolean) = updateForm(
        name = name,
        nameIncorrect = nameIncorrect
    )

    fun onPhoneEntered(phone: String, phoneIncorrect: Boolean) = updateForm(
        phone = phone,
        phoneIncorrect = phoneIncorrect
    )

    fun onBackPressed() = navigator.goBack()

    fun trackFormShown() = viewModelScope.launch(logErrorHandler) {
        analytics?.onConsultationNameClick(projectSlug, miriTro, premiseId)
    }

    fun trackFormHidden() = viewModelScope.launch(logErrorHandler) {
        analytics?.onConsultationPhoneClick(projectSlug, miriTro, premiseId)
    }

    fun onLinkClick(annotation: String) {
        // Only annotations that mapAnnotationToType resolves against the current links are
        // forwarded to the router; any other annotation is ignored.
        val annotationType = uiState.value.docAnnotations
            .mapAnnotationToType(annotation)

        annotationType?.let {
            router.onResult(it, annotation)
        }
    }

    /**
     * setLoading(true) also clears an earlier error. If the request throws, the lines after it are
     * skipped and submitErrorHandler runs instead, so navigateNext only follows a request that
     * completed.
     */
    fun submitForm() = viewModelScope.launch(submitErrorHandler) {
        setLoading(true)
        state.value.let {
            repository.sendConsultationRequest(
                name = it.name.trim(),
                phone = it.phone,
                projectSlug = projectSlug,
                projectUnitId = premiseId,
                paymentMethod = paymentMethod,
                paymentByInstallments = false,
            )
        }
        setLoading(false)
        navigateNext()
    }.also { analytics?.onConsultationConfirmClick(projectSlug, miriTro, premiseId) }

    private inner class ViewModelErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Runs for an exception that escapes submitForm's coroutine: it stores the error and calls
         * setScreen with HomeScreen.instance.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            setError(exception)
            navigator.setScreen(HomeScreen.instance)
        }
    }

    private class LoggingErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.d(exception)
        }
    }
}
