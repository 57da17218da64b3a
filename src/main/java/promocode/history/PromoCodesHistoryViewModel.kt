/*
 * Loads promo code groups once on creation and exposes them as read-only screen state. A failed
 * load goes to a custom handler, which reports the error through the root navigator and clears the
 * loading flag. Back and apply-code actions are delegated to the navigator and router.
 */
package promocode.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.loyalty.PromoCodeRepository
import com.beldevia.data.model.domain.loyalty_program.codes_history.PromoCodeGroup
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import promo.codes.state.ScreenState
import app.promocode.PromoCodeRouter

internal class PromoCodesHistoryViewModel(
    private val repository: PromoCodeRepository,
    private val router: PromoCodeRouter,
    private val navigator: RootNavigator,
) : ViewModel() {

    private val exceptionHandler = CoroutineErrorHandler()
    /**
     * Starts as loading so the UI shows progress before the first result arrives.
     */
    private val state = MutableStateFlow(ScreenState<PromoCodeGroup>(isLoading = true))
    val stateFlow = state.asStateFlow()

    init {
        loadPromoCodes()
    }

    /**
     * An exception skips the success update below, and the handler resets loading instead.
     */
    private fun loadPromoCodes() = viewModelScope.launch(exceptionHandler) {
        val promoCodes = repository.getPromoCodeGroups()
        state.update { it.copy(isLoading = false, data = promoCodes) }
    }

    fun goBack() {
        navigator.goBack()
    }

    fun applyPromoCode(code: String) {
        router.openPromo(code)
    }

    private inner class CoroutineErrorHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
            state.update { it.copy(isLoading = false) }
        }
    }
}
