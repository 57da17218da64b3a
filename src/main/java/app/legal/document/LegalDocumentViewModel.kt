/*
 * Loads one document's HTML by its code and exposes it as a read-only state flow that starts
 * empty. Loading begins in viewModelScope when the object is created, and any exception from the
 * load goes to the navigator's error handling. Back navigation is passed to the same navigator.
 */
package app.legal.document

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search2.DataSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import navigation4.RootNavigator
import navigation4.handleError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LegalDocumentViewModel(
    documentCode: String,
    private val repository: DataSource,
    private val navigator: RootNavigator,
) : ViewModel() {

    /**
     * Declared above init because property initializers and init blocks run in source order, and
     * the launch below needs this handler.
     */
    private val exceptionHandler = ExceptionHandler()

    private val _document = MutableStateFlow("")
    val document = _document.asStateFlow()

    init {
        viewModelScope.launch(exceptionHandler) {
            // If loadData throws, the value is never set and the document stays an empty string.
            repository.loadData(documentCode).let { _document.value = it }
        }
    }

    fun goBack() {
        navigator.goBack()
    }

    /**
     * It is inner so it can reach navigator; its key, CoroutineExceptionHandler, lets launch treat
     * it as the handler for uncaught exceptions.
     */
    private inner class ExceptionHandler()
        : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.handleError(exception)
        }
    }
}
