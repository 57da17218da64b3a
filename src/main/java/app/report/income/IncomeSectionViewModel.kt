/*
 * Loads one income section from the repository when created and exposes it as a read-only state
 * flow that starts out loading. A failed load is handed to the navigator as an error and only
 * clears the loading flag. The vote and back actions go straight to the navigator.
 */
package app.report.income

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lormerio.IncomeSectionState
import explain.ExplainScreen
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation.postError
import app.zalratia.income.IncomeRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class IncomeSectionViewModel(
    private val sectionId: Int,
    private val repository: IncomeRepository,
    private val navigator: RootNavigator,
) : ViewModel() {

    /**
     * Runs for exceptions thrown out of the launched load, and the state keeps whatever data it
     * already had.
     */
    private inner class ExceptionHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
            mutableState.update {
                it.copy(isLoading = false)
            }
        }
    }

    private val exceptionHandler = ExceptionHandler()

    private val mutableState = MutableStateFlow(
        IncomeSectionState(isLoading = true)
    )

    val state = mutableState.asStateFlow()

    /**
     * Property initializers and init blocks run in source order, so this block must stay below
     * mutableState or the load could reach it before it exists.
     */
    init {
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch(exceptionHandler) {
            val sectionData = repository.getIncomeSection(sectionId)
            mutableState.update {
                it.copy(
                    isLoading = false,
                    data = sectionData,
                )
            }
        }
    }

    fun onVoteClick() {
        navigator.presentScreen(ExplainScreen())
    }

    fun navigateBack() {
        navigator.goBack()
    }
}
