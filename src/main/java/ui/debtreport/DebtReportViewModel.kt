/*
 * Fetches one debt report by its id as soon as the view model is created and publishes the result
 * through a read-only state flow. Document codes are passed straight to the config store for
 * opening.
 */
package ui.debtreport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.debt.DebtSectionState
import lormerio.ConfigStore
import data.lormerio.LormeRioDebtRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError

class DebtReportViewModel(
        private val reportId: Int,
        private val repository: LormeRioDebtRepository,
        private val navigator: RootNavigator,
        private val router: ConfigStore
) : ViewModel() {

    /**
     * Starts as loading with no error, so the screen shows progress until the load launched from
     * init completes.
     */
    private val _state = MutableStateFlow(
            DebtSectionState(
                    isLoading = true,
                    isError = false
            )
    )
    val state = _state.asStateFlow()

    /**
     * Exceptions thrown during the load end loading, flag an error and are also posted to the
     * navigator.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        _state.update {
            it.copy(
                    isLoading = false,
                    isError = true
            )
        }
        navigator.postError(exception)
    }

    init {
        loadReport()
    }

    private fun loadReport() = viewModelScope.launch(exceptionHandler) {
        val result = repository.getLormeRioDebt(reportId)
        // A null result counts as an error, but unlike a thrown exception it is not posted to the
        // navigator.
        _state.update {
            it.copy(
                    isLoading = false,
                    isError = result == null,
                    data = result
            )
        }
    }

    fun openDocument(docCode: String) {
        router.openDocument(docCode)
    }
}
