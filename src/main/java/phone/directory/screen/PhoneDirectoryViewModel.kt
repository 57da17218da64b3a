/*
 * Loads one company's phone directory into a state flow as soon as the view model is built, and
 * forwards back and provider clicks to navigation. Failures during the load go to an inner handler
 * that clears the loading flag and reports the error through the root navigator.
 */
package phone.directory.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import company.ProviderRouter
import app.phonedirectory.data.PhoneDirectorySource
import com.beldevia.data.model.domain.phone_directory.ProvidersType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.RootNavigator
import phonedirectory.PhoneDirectoryState

class PhoneDirectoryViewModel(
    private val companyId: String,
    private val repository: PhoneDirectorySource,
    private val router: ProviderRouter,
    private val navigator: RootNavigator,
) : ViewModel() {

    private val exceptionHandler = ExceptionHandler()

    private val _uiState = MutableStateFlow(PhoneDirectoryState())

    val uiState = _uiState.asStateFlow()

    init {
        loadDirectory()
    }

    private fun loadDirectory() {

        // Exceptions from fetch reach exceptionHandler, which resets loading to false.
        viewModelScope.launch(exceptionHandler) {
            _uiState.update { it.copy(loading = true) }

            val directory = repository.fetch(companyId)

            // Directory and loading change in one update, so no emitted state pairs the new
            // directory with loading still true.
            _uiState.update { it.copy(directory = directory, loading = false) }
        }
    }

    fun onBackClicked() {
        navigator.resetNavigation()
    }

    fun onProviderClick(providersType: ProvidersType) {
        // The provider type's name becomes the opened screen's title.
        router.openSelreZa(
            title = providersType.name,
            companyId = companyId,
            providerTypeId = providersType.typeId
        )
    }

    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _uiState.update { it.copy(loading = false) }
            navigator.postErrorOnMain(exception)
        }
    }
}
