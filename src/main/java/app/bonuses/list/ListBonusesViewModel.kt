/*
 * Loads the bonuses of one category for the currently selected property into a screen state flow
 * once, at creation, and forwards bill opening and back navigation. Any failure while loading is
 * posted to the root navigator as an error instead of changing the state.
 */
package app.bonuses.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.repository.AccountRepository
import app.bills.navigation.BillsRouter
import bonuses.partner.BonusesRepository
import app.promotions.Bonuses
import screenstate2.ScreenState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ListBonusesViewModel(
    private val categoryId: String,
    private val repository: BonusesRepository,
    private val navigator: RootNavigator,
    private val router: BillsRouter,
    private val premiseRepository: AccountRepository,
) : ViewModel() {
    /**
     * Starts as a default ScreenState; only a successful load replaces it, setting loading to
     * false together with the data.
     */
    private val mutableState = MutableStateFlow(ScreenState<Bonuses>())

    val uiState = mutableState.asStateFlow()

    private val exceptionHandler = ExceptionHandler()

    init {
        loadBills()
    }

    /**
     * With no selected property the premise id passed on becomes an empty string.
     */
    private fun loadBills() = viewModelScope.launch(exceptionHandler) {
        val currentPositionInList = premiseRepository.getSelectedProperty()
        // The repository call runs inside update's lambda, so if it throws the state stays
        // untouched and the exception reaches the handler; the lambda may run again if the state
        // changes concurrently.
        mutableState.update {
            it.copy(
                loading = false,
                data = repository.loadBonuses(
                    premiseId = currentPositionInList?.id.orEmpty(),
                    categoryId = categoryId
                )
            )
        }
    }

    fun openBill(id: String) {
        router.openBill(id)
    }

    fun goBack() {
        navigator.goBack()
    }

    private inner class ExceptionHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler.Key
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
        }
    }
}
