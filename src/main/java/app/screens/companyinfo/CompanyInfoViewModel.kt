/*
 * Loads the info of one company as soon as the view model is created and exposes it as a read-only
 * state flow. The load reads the selected property's id, turns loading on, asks the storage
 * service for the company info, then stores the result and turns loading off. Any failure in that
 * coroutine goes to ErrorHandler, which turns loading off and posts the error through the
 * navigator. goBack and openCompanyDetails only forward to the navigator and the string callback.
 */
package app.screens.companyinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.repository.AccountRepository
import app.callbacks.StringCallback
import company.CompanyInfoState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.RootNavigator
import navigation.postError
import companyinfo.StorageService

class CompanyInfoViewModel(
    private val companyId: String,
    private val repository: StorageService,
    private val router: StringCallback,
    private val navigator: RootNavigator,
    private val premiseRepository: AccountRepository,
) : ViewModel() {

    private val exceptionHandler = ErrorHandler()
    /**
     * The only writable copy of the screen state; the UI sees it only through uiState.
     */
    private val state = MutableStateFlow(CompanyInfoState())
    val uiState = state.asStateFlow()

    init {
        loadCompanyInfo()
    }

    private fun loadCompanyInfo() {
        viewModelScope.launch(exceptionHandler) {
            // A missing selected property gives null here, which becomes an empty string below
            // instead of skipping the request.
            val premiseId = premiseRepository.getSelectedProperty()?.id

            // Loading is switched on only after the property lookup, so it stays false while that
            // lookup runs.
            state.update { it.copy(loading = true) }

            val companyInfo = repository.getCompanyInfo(companyId, premiseId.orEmpty())

            state.update { it.copy(info = companyInfo, loading = false) }
        }
    }

    fun goBack() {
        navigator.goBack()
    }

    fun openCompanyDetails() {
        // The router receives just the company id; what it opens is up to the callback.
        router.onResult(companyId)
    }

    // Stops the loading state and hands the failure to the navigator.
    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Because loadCompanyInfo launches with this handler, failures from either the property
         * lookup or getCompanyInfo arrive here, and loading is reset even if it was never set.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            state.update { it.copy(loading = false) }
            navigator.postError(exception)
        }
    }
}
