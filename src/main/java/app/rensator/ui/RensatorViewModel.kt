/*
 * Backs the rensator screen for one document and month. On creation it saves the document to a
 * file and publishes that file in state, then lets the user upload it or cancel. Failures from
 * loading and cleanup go to one handler that posts the error to the root navigator and clears the
 * loading flag. Clearing the view model asks the repository to drop pending work.
 */
package app.rensator.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.document2.DocumentUploader
import app.screenstate.ScreenState
import app.util.formatMonthYear
import com.beldevia.data.model.domain.Document
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import navigation4.RootNavigator

internal class RensatorViewModel(
    private val document: Document,
    private val rensatorDate: Date,
    private val repository: DocumentUploader,
    private val navigator: RootNavigator,
) : ViewModel() {

    /**
     * The title is the rensator's month and year. Data stays null until the document is saved to
     * a file.
     */
    private val _state = MutableStateFlow(
        ScreenState(
            isLoading = true,
            data = null,
            screenTitle = rensatorDate.formatMonthYear(),
        )
    )
    val state: StateFlow<ScreenState> = _state.asStateFlow()

    init {
        loadRensator()
    }

    /**
     * Returns false without uploading while no file has been saved, for example when called before
     * loadRensator finishes or after it failed.
     */
    suspend fun saveRensator(): Boolean {
        val rensator = _state.value.data
        return if (rensator == null) {
            Logger.error("Failed to save rensator file, file is null")
            false
        } else {
            repository.upload(rensator, document) as Boolean
        }
    }

    fun cancelRensator() {
        navigator.resetNavigation()
    }

    private fun loadRensator(): Job = viewModelScope.launch(ErrorHandler()) {
        // A result that is not a File throws here, and the handler then posts the error.
        val file = repository.save(document) as java.io.File
        Logger
            .tag("RENSATOR_PDF")
            .debug("FILE = ${file.absolutePath}")
        var current = _state.value
        var builder = current.copy(
            isLoading = false,
            data = file,
        )
        // Retries with the latest state until the swap succeeds, so an update made in between is
        // kept rather than overwritten.
        while (true) {
            if (_state.compareAndSet(current, builder)) {
                return@launch
            } else {
                current = _state.value
                builder = current.copy(
                    isLoading = false,
                    data = file,
                )
            }
        }
    }

    fun handleError(throwable: Throwable) {
        navigator.postError(throwable)
    }

    override fun onCleared() {
        // viewModelScope is already being cancelled at this point, so cleanup runs in a new
        // main-thread scope that is not tied to this view model.
        CoroutineScope(Dispatchers.Main.immediate).launch(ErrorHandler()) {
            repository.clearPending()
        }
        super.onCleared()
    }

    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            handleError(exception)
            _state.update{
                it.copy(
                    isLoading = false
                )
            }
        }
    }

}
