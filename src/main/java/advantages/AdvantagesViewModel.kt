/*
 * Loads the advantages section for one project slug as soon as the view model is created and
 * exposes it as a read-only state flow. The first advantage is selected and the loading flag is
 * cleared. User actions (chip clicks, text expansion, swipes) are logged and forwarded to the
 * optional analytics. Clicks and text toggles also update the same mutable state. A load failure
 * goes to a handler that passes the error to the root navigator and also clears the loading flag,
 * so loading ends on success and on failure alike.
 */
package advantages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import models.Advantage
import navigation4.RootNavigator
import navigation.handleError
import project.data.OtherProjectsDataSource
import tracking.AdvantagesAnalytics
import ui.AdvantagesUiState

class AdvantagesViewModel(
    private val projectSlug: String,
    private val navigator: RootNavigator,
    private val repository: OtherProjectsDataSource,
    private val analytics: AdvantagesAnalytics?
) : ViewModel() {

    private val exceptionHandler: CoroutineExceptionHandler = AdvantagesExceptionHandler()
    private val mutableState = MutableStateFlow(AdvantagesUiState())
    val uiState = mutableState.asStateFlow()

    /**
     * This works because exceptionHandler and mutableState are declared above and initialized
     * first. Moved below init, they would still be null when the coroutine is launched.
     */
    init {
        loadAdvantagesCoroutine()
    }

    private fun loadAdvantagesCoroutine() = viewModelScope.launch(exceptionHandler) {
        val section = repository.getAdvantagesSection(projectSlug)
        // If the section has no advantages, selectedAdvantage becomes null, and later full-text
        // expansions are not tracked.
        mutableState.update {
            it.copy(
                section = section,
                selectedAdvantage = section.advantages.firstOrNull(),
                isLoading = false
            )
        }
    }

    /**
     * The clicked advantage replaces the selection without any check that it belongs to the loaded
     * section.
     */
    fun onAdvantageClicked(advantage: Advantage) {
        val chipTitle = advantage.title
        Logger.log("Premise advantages section event: chip \"$chipTitle\" is clicked")
        analytics?.trackChipClicked(chipTitle)
        mutableState.update { it.copy(selectedAdvantage = advantage) }
    }

    /**
     * Expansion (isCollapsed false) is tracked only when an advantage is selected, using its
     * title. Collapsing, or expanding with nothing selected, is only logged. The collapsed flag is
     * stored in every case.
     */
    fun onFullTextToggled(isCollapsed: Boolean) {
        val currentAdvantage = uiState.value.selectedAdvantage
        val currentAdvantageTitle = currentAdvantage?.title
        if (!isCollapsed && currentAdvantageTitle != null) {
            Logger.log("Premise advantages section event: full text is shown")
            analytics?.trackFullTextShown(currentAdvantageTitle)
        } else {
            Logger.log("Premise advantage text is collapsed. Analytics event not required")
        }
        mutableState.update { it.copy(isTextCollapsed = isCollapsed) }
    }

    /**
     * Returns null when analytics is absent, otherwise the tracker's Unit result.
     */
    fun onChipsSwiped(): Unit? {
        Logger.log("Premise advantages section event: Chips swiped")
        return analytics?.trackChipsSwiped()
    }

    fun onGallerySwiped(): Unit? {
        Logger.log("Premise advantages section event: Gallery swiped")
        return analytics?.trackGallerySwiped()
    }

    /**
     * Inner class, so it can reach navigator and mutableState of the enclosing view model.
     */
    private inner class AdvantagesExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.handleError(exception)
            mutableState.update { it.copy(isLoading = false) }
        }
    }
}
