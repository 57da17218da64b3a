/*
 * Loads one PDF file when the view model is created and exposes it, with a loading flag, as
 * read-only state. The load runs in viewModelScope. A failure clears loading and goes to the
 * navigator, which also receives back presses and page errors from the screen.
 */
package app.pdfviewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.documents.RemoteFetcher
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import pdfviewer.PdfViewerState

class PdfViewModel(
    url: String,
    excluded: Boolean,
    private val repository: RemoteFetcher,
    private val navigator: RootNavigator
) : ViewModel() {
    private val mutableState = MutableStateFlow(PdfViewerState())
    val state = mutableState.asStateFlow()

    /**
     * Catches anything thrown by the load coroutine, including a failed cast of the fetched item,
     * so the loader stops instead of showing forever.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            mutableState.update { state -> state.copy(loading = false) }
            navigator.postError(exception)
        }
    }

    init {
        viewModelScope.launch(exceptionHandler) {
            mutableState.update { state -> state.copy(loading = true) }
            // A local path is opened directly, anything else is fetched through the repository
            val file = (if (excluded) File(url) else repository.fetchItem(url) as File?)
            // File and loading are set in one update, so collectors never see a file while loading
            // is still true.
            mutableState.update { state -> state.copy(file = file, loading = false) }
        }
    }

    fun popScreen() = navigator.goBack()

    fun handleError(error: Throwable) {
        navigator.postError(error)
    }
}
