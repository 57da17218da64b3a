/*
 * Holds the selection state for the advanced filter. It starts from the preselected ids and loads
 * the project's categories once, on creation. The UI can then toggle or clear ids. On submit, the
 * chosen set is posted to a shared cache keyed by the tag, and then the screen navigates back.
 */
package app.complexfilter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter3.ComplexFilterState
import app.resources2.ViewModelCache
import categories.CategoryDataSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import ui.state.postContent

/**
 * ViewModel pour le filtre avancé
 */
class ComplexFilterViewModel(
    private val tag: String,
    private val projectId: String,
    initSelectedItems: Set<String>,
    private val navigator: RootNavigator,
    private val repository: CategoryDataSource,
    private val resultsBuffer: ViewModelCache
) : ViewModel() {
    
    /**
     * Failures in coroutines launched with this handler, such as the category fetch, are reported
     * through the navigator instead of crashing.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.postError(throwable)
    }
    
    private val mutableState = MutableStateFlow(ComplexFilterState(selectedItems = initSelectedItems))
    val state: StateFlow<ComplexFilterState> = mutableState.asStateFlow()
    
    init {
        loadResults()
    }
    
    // Charge les éléments du projet et termine le chargement
    private fun loadResults() = viewModelScope.launch(exceptionHandler) {
        mutableState.update { state ->
            state.copy(data = repository.fetchCategories(projectId), loading = false)
        }
    }
    
    fun submitSelection() {
        // Results are stored under the Set class name plus the tag, so reading them back needs the
        // same pair.
        resultsBuffer.getViewModel<Set<String>>(Set::class.java.name, tag).postContent(mutableState.value.selectedItems)
        goBack()
    }
    
    fun toggleItem(id: String) {
        // Toggling works on a mutable copy. For example, {a,b} toggled with b gives {a}, and
        // toggled with c gives {a,b,c}.
        val newSelectedItems = mutableState.value.selectedItems.toMutableSet()
        if (newSelectedItems.contains(id)) {
            newSelectedItems.remove(id)
        } else {
            newSelectedItems.add(id)
        }
        mutableState.update { it.copy(selectedItems = newSelectedItems.toSet()) }
    }
    
    fun goBack() {
        navigator.goBack()
    }

    /**
     * Vide toutes les sélections
     */
    fun clearSelection() {
        mutableState.update { it.copy(selectedItems = emptySet()) }
    }
}
