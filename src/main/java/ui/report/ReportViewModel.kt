/*
 * Loads one report when created and exposes its display state as a StateFlow that starts in
 * loading mode. A coroutine fetches the report and fills in the toolbar and headline states. A
 * failure goes to errorHandler, which posts the error to the navigator and clears the loading
 * flag.
 */
package ui.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.data.model.domain.zalratia.LormeRioBlock
import lormerio.data.LormeRioRepository
import headline2.toHeadlineState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation.postError
import lormerio.ConfigStore
import state.SingleReportState
import toolbar.toToolbarState

/**
 * Вью-модель для отчёта
 */
class ReportViewModel constructor(
    private val reportId: Int,
    private val router: ConfigStore,
    private val navigator: RootNavigator,
    private val repository: LormeRioRepository
) : ViewModel() {

    private val errorHandler = CoroutineExceptionHandler { _, exception ->
        navigator.postError(exception)

        // Only the loading flag changes here, so after a failed load the toolbar and headline keep
        // their initial values.
        state.update {
            it.copy(isLoading = false)
        }
    }

    private val state = MutableStateFlow(SingleReportState(isLoading = true))
    val uiState = state.asStateFlow()

    /**
     * This block stays below the state field because initializers run from top to bottom, and the
     * launched load may update state straight away.
     */
    init {
        loadReport()
    }

    private fun loadReport() = viewModelScope.launch(errorHandler) {
        val report = repository.fetchReport(reportId)
        state.update {
            it.copy(
                isLoading = false,
                toolbarState = report.toToolbarState(),
                headlineState = report.toHeadlineState()
            )
        }
    }

    fun hasRouteBack(): Boolean = router.isIncomeSectionEnabled()

    fun close() {
        navigator.resetNavigation()
    }

    fun openBlock(block: LormeRioBlock) {
        router.openReportBlock(block)
    }
}
