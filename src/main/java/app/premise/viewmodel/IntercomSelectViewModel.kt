/*
 * Exposes intercom screen state and resubmits through the repository when a selection result
 * arrives. Both collections start from init in viewModelScope, so they end when the view model is
 * cleared; close and selection clicks only delegate to the router.
 */
package app.premise.viewmodel

import app.premise.router.IntercomActions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.intercom2.AdapterInteractor
import app.intercom9.MainIntercomSectionState
import app.resources2.ViewModelCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class IntercomSelectViewModel(
    private val repository: AdapterInteractor,
    private val router: IntercomActions,
    private val resultsBuffer: ViewModelCache,
) : ViewModel() {

    companion object

    /**
     * Starts in loading so the screen waits for the first intercom emission.
     */
    private val stateMutable: MutableStateFlow<MainIntercomSectionState> = MutableStateFlow(MainIntercomSectionState(isLoading = true))
    val state = stateMutable.asStateFlow()

    /**
     * Keyed by the boxed Boolean class name, java.lang.Boolean, and a fixed key.
     */
    private val resultFlow = resultsBuffer.getViewModel<Boolean>(Boolean::class.javaObjectType.name, "main_selection_result")

    init {
        observeResults()
    }

    private fun observeResults() {
        // Each emission clears the loading flag and replaces the intercom value.
        repository.intercomFlow().map { intercom ->
            stateMutable.update { it.copy(isLoading = false, intercom = intercom) }
        }.launchIn(viewModelScope)
        // A selection result triggers a resubmit through the repository
        resultFlow.asFlow()
            .filterNotNull()
            .map {  result ->
                result.content
            }.filterNotNull()
            .onEach {
                // Runs only for results whose content is non-null.
                repository.submit()
            }.launchIn(viewModelScope)


    }


    fun close() {
        router.back()
    }

    fun onIntercomSelectClick() {
        router.openIntercomSelection()
    }

}
