/*
 * Backs a premise screen's company section by starting two coroutines at creation. One loads the
 * section data into the state exposed as uiState, and the other loads the premise address into a
 * private flow. Document clicks go to router calls chosen by each document's click action, and
 * opening a plan needs the address to have arrived. A failure in either coroutine goes to one
 * shared handler, which marks the state as failed and posts the exception to the root navigator.
 */
package premise.company

import timber.log.Timber
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.data.model.domain.premise_info.CompanySectionData
import com.beldevia.data.model.domain.premise_info.CompanyType
import com.beldevia.data.model.domain.premise_info.DocumentClickAction
import com.beldevia.data.model.domain.premise_info.PremiseDocument
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import app.premise.info.CompanyRepository
import app.premise.nav.NortaViaRouter
import app.company.CompanySectionUiState

class CompanySectionViewModel(
    private val premiseId: String,
    private val repository: CompanyRepository,
    private val router: NortaViaRouter,
    private val navigator: RootNavigator,
) : ViewModel() {

    /**
     * Both launches use this handler, so an exception from the address load also sets hasError,
     * even when the section data has already loaded.
     */
    inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            setErrorState()
            navigator.postError(exception)
        }
    }

    private val exceptionHandler = ExceptionHandler()
    /**
     * Starts with isLoading true, so the first emitted state is already loading before either
     * coroutine runs.
     */
    private val state = MutableStateFlow(createInitialState())
    /**
     * Stays null until getPremiseAddress returns, and openPlan does nothing while it is null.
     */
    private val address = MutableStateFlow<String?>(null)
    val uiState = state.asStateFlow()

    /**
     * Both loads run at the same time in viewModelScope, so their finishing order is not fixed,
     * and they are cancelled when the ViewModel is cleared.
     */
    init {
        loadCompanySection()
        loadCompanyName()
    }

    /**
     * The initial data holds two documents marked UNCLICABLE, so tapping them before loaded data
     * replaces this state only writes a log line.
     */
    private fun createInitialState() = CompanySectionUiState(
        isLoading = true,
        hasError = false,
        data = CompanySectionData(
            id = "",
            name = "",
            logo = "",
            address = "",
            phone = "",
            type = CompanyType.SERVICE_COMPANY,
            documents = listOf(
                PremiseDocument(
                    "",
                    "",
                    "",
                    "",
                    clickActionType = DocumentClickAction.UNCLICABLE,
                ),
                PremiseDocument(
                    "",
                    "",
                    "",
                    "",
                    clickActionType = DocumentClickAction.UNCLICABLE,
                ),
            ),
        ),
    )

    private fun loadCompanySection() = viewModelScope.launch(exceptionHandler) {
        // updateLoading always sets hasError to false, so starting this load clears any earlier
        // error flag.
        state.updateLoading(isLoading = true)
        val newData = repository.getCompanySection(premiseId)
        state.updateCompanySection(newData)
    }

    private fun loadCompanyName() = viewModelScope.launch(exceptionHandler) {
        val name = repository.getPremiseAddress(premiseId)
        address.value = name
    }

    /**
     * update applies the copy atomically, so a concurrent change made by the loading coroutine is
     * not overwritten and lost.
     */
    private fun setErrorState() = state.update {
        it.copy(
            isLoading = false,
            hasError = true,
        )
    }

    private fun MutableStateFlow<CompanySectionUiState>.updateLoading(isLoading: Boolean) = update {
        it.copy(
            isLoading = isLoading,
            hasError = false,
        )
    }

    private fun MutableStateFlow<CompanySectionUiState>.updateCompanySection(newData: CompanySectionData) =
        update {
            it.copy(
                isLoading = false,
                hasError = false,
                data = newData,
            )
        }

    /**
     * The action comes from clickActionType alone. For example, a SHOW_PLAN document with a url
     * opens the plan only once the address has loaded.
     */
    fun onDocumentClick(document: PremiseDocument) {
        when (document.clickActionType) {
            DocumentClickAction.SHOW_LIST -> openDocumentList(document)
            DocumentClickAction.SHOW_PLAN -> openPlan(document)
            DocumentClickAction.SHOW_CONTENT -> openContent(document)
            DocumentClickAction.OPEN_FILE -> {
                Timber.tag(LOG_TAG).d("Searching for the application to open file by url")
            }
            DocumentClickAction.UNCLICABLE -> Timber.tag(LOG_TAG).d("Document cannot be opened")
        }
    }

    fun openCompany(companyId: String) {
        router.openCompany(companyId)
    }

    // The company card's details button: the company's page (the router's openDetails).
    fun onDetailsClicked(companyId: String) {
        router.openDetails(companyId)
    }

    private fun openContent(document: PremiseDocument) {
        val code = document.code
        // With no code there is nothing to pass to openCode, so the click is logged as a warning
        // and dropped.
        if (code != null) {
            router.openCode(code)
        } else {
            Timber.tag(LOG_TAG).w("Document cannot be opened cause of its code is null")
        }
    }

    private fun openDocumentList(document: PremiseDocument) {
        val code = document.code
        Timber.d("Documents group code is: $code")
        // Without a group code there is no content to open, so the click ends after the debug log.
        if (code == null) return

        router.openPremiseContent(
            title = document.name,
            premiseId = premiseId,
            contentCode = code,
        )
    }

    private fun openPlan(document: PremiseDocument) {
        val url = document.url
        Timber.d("Plan of premise: $url")
        if (url == null) return
        val name = address.value
        Timber.d("Premise address is: $name")
        // The plan screen needs both the url and the address, so a tap made before the address
        // request succeeds is silently ignored.
        if (name == null) return

        router.openPlan(
            planUrl = url,
            address = name,
        )
    }

    companion object {
        /**
         * Used with Timber.tag in onDocumentClick and openContent, while openDocumentList and
         * openPlan log without this tag.
         */
        private const val LOG_TAG = "premise_info_company_section"
    }
}
