/*
 * Holds the promo section state and refills it with up to LIMIT promos. It loads once at
 * construction and again every time repository.observeText emits. Each load toggles
 * availabilityLoading and stores the promos together with the current slug. The open actions read
 * that slug from state and pass it to the router. Errors go to navigator.postError.
 */
package app.promo5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.promo4.Promo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import citynav.CityNavigator
import promo2.TextSource

class PromoViewModel(
    private val repository: TextSource,
    private val router: CityNavigator,
    private val navigator: RootNavigator
) : ViewModel() {

    companion object {
        private const val LIMIT = 5
    }

    /**
     * Attached to each launched load and submit, so exceptions there are posted rather than
     * crashing the scope.
     */
    private val exceptionHandler = ErrorHandler()

    private val mutableState = MutableStateFlow(PromosSectionState())
    val state = mutableState.asStateFlow()

    init {
        loadPromo()
        observeEvents()
    }

    private fun observeEvents() {
        repository.observeText().onEach {
            loadPromo()
        }.catch {
            navigator.postError(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Each call starts its own coroutine, so overlapping loads can finish in any order. If
     * loadText throws, the second update is skipped and the exception reaches ErrorHandler.
     */
    fun loadPromo() = viewModelScope.launch(exceptionHandler) {
        mutableState.update { it.copy(availabilityLoading = true) }
        val promoList = repository.loadText(LIMIT)
        mutableState.update {
            it.copy(availabilityLoading = false, promos = promoList, currentCitySlug = repository.currentText())
        }
    }

    fun openPromo() {
        // Before the first load completes, this is the slug from PromosSectionState's defaults.
        val slug = state.value.currentCitySlug
        router.openCity(slug)
    }
    fun submitPromo(promo: Promo) = viewModelScope.launch(exceptionHandler) {
        val slug = state.value.currentCitySlug
        router.openPromo(promo.slug, slug)
    }

    /**
     * It is inner so it can reach navigator, and it registers under the CoroutineExceptionHandler
     * key so launch recognizes it.
     */
    inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
        }
    }

}
