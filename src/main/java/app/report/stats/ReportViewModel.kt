package app.report.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.paging.PagePager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import report.stats.ReportStatsState

@Suppress("NAME_SHADOWING")
class ReportViewModel(
    private val reportId: Int,
    private val repository: PagePager,
    private val navigator: RootNavigator,
) : ViewModel() {
    /**
     * Any exception thrown in loadReport lands here. The navigator gets the error, and the screen
     * leaves loading with isError set.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.postError(throwable)
        mutableState.update { it.copy(isLoading = false, isError = true) }
    }

    /**
     * The state starts in loading, so collectors see loading until loadReport completes or fails.
     */
    private val mutableState: MutableStateFlow<ReportStatsState> = MutableStateFlow(
        ReportStatsState(
            isLoading = true,
            isError = false
        )
    )

    val state: StateFlow<ReportStatsState> = mutableState.asStateFlow()

    init {
        loadReport()
    }

    private fun loadReport() = viewModelScope.launch(exceptionHandler) {
        val block = repository.loadPage(reportId)
        // A null page ends loading with isError set but never reaches exceptionHandler, so
        // postError is not called for it.
        mutableState.update { state ->
            state.copy(
                isLoading = false,
                isError = block == null,
                data = block
            )
        }
    }
}
