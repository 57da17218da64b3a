/*
 * Drives the premise advantages section. On creation it loads the project's advantages from
 * PriceRepository into an AdvantagesSectionState held in a StateFlow. UI callbacks then update
 * that state and forward events to the optional NavigationHandler. Load failures are posted to the
 * RootNavigator.
 */
package res.dimens

import advantages.AdvantagesSectionState
import app.screens.NavigationHandler
import advantage.Advantage
import app.projects2.PriceRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import navigation4.RootNavigator
import navigation4.postError
import logging.Logger2

class PremiseAdvantagesViewModel(
    private val projectSlug: String,
    private val navigator: RootNavigator,
    private val repository: PriceRepository,
    private val analytics: NavigationHandler?,
) : ViewModel() {

    /**
     * On success this clears loading, stores the result and selects the first advantage, or null
     * if the list is empty. A thrown error skips this update and reaches exceptionHandler instead.
     */
    private fun loadAdvantages() = viewModelScope.launch(exceptionHandler) {
        val advantageList = repository.getAdvantages(projectSlug)
        _state.update { state ->
            state.copy(
                loading = false,
                data = advantageList,
                currentAdvantage = advantageList.advantages.firstOrNull()
            )
        }
    }

    private val _state = MutableStateFlow(AdvantagesSectionState())
    val stateFlow = _state.asStateFlow()

    fun onAdvantageChipClicked(advantage: Advantage) {
        val trackingId = advantage.title
        Logger2.e("Premise advantages section event: chip \"$trackingId\" is clicked")
        analytics?.onSelect(trackingId)
        _state.update { state ->
            state.copy(currentAdvantage = advantage)
        }
    }

    fun onTextExpandedChanged(isCollapsed: Boolean) {
        val advantageTitle = stateFlow.value.currentAdvantage?.title
        // The open event fires only when expanding with an advantage selected, but the collapsed
        // flag is stored either way.
        if (!isCollapsed && advantageTitle != null) {
            Logger2.e("Premise advantages section event: full text is shown")
            analytics?.onOpen(advantageTitle)
        } else {
            Logger2.e("Premise advantage text is collapsed. Analytics event not required")
        }
        _state.update { state ->
            state.copy(collapsedTextState = isCollapsed)
        }
    }

    /**
     * Returns null when no analytics handler was supplied.
     */
    fun onChipsSwiped(): Unit? {
        Logger2.e("Premise advantages section event: Chips swiped")
        return analytics?.onClose()
    }

    fun onGallerySwiped(): Unit? {
        Logger2.e("Premise advantages section event: Gallery swiped")
        return analytics?.onBack()
    }

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.postError(throwable)
        _state.update { state ->
            state.copy(loading = false)
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so this starts only after _state and
     * exceptionHandler exist. Moving it above them would launch while they are still null.
     */
    init {
        loadAdvantages()
    }
}
