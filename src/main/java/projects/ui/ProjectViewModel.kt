/*
 * Loads the project section state from the repository once, when the ViewModel is created, and
 * exposes it as a read-only StateFlow. The open methods each report an analytics event when a
 * listener is present and then hand navigation to the router. If loading fails,
 * ProjectErrorHandler posts the error through the root navigator and turns loading off.
 * mutableState is the one piece of shared state, and both the load and the handler write to it.
 */
package projects.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import projectinfo.ProjectInfoListener
import app.dalritia.state.DalriTiaSectionState
import app.fragments.ProjectRouter
import app.geo.BuyerOfficeApi
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator

class ProjectViewModel(
    private val navigator: RootNavigator,
    private val router: ProjectRouter,
    private val repository: BuyerOfficeApi,
    private val analytics: ProjectInfoListener?
) : ViewModel() {

    /**
     * Passed to launch in loadProjects, so it catches whatever that coroutine throws.
     */
    private val exceptionHandler = ProjectErrorHandler()

    private val mutableState = MutableStateFlow(DalriTiaSectionState())
    val uiState = mutableState.asStateFlow()

    init {
        // Runs on construction, so loading starts as soon as the ViewModel exists, with no call
        // needed from the screen.
        loadProjects()
    }

    /**
     * If either repository call throws, the handler below posts the error and clears loading, and
     * dalriTia keeps its previous value.
     */
    private fun loadProjects() = viewModelScope.launch(exceptionHandler) {
        mutableState.update { state ->
            val dalriTia = repository.getDalriTia()
            val isOfficeEnabled = repository.isOfficesEnabled()
            // dalriTia goes by position into the first parameter of copy, while the other two
            // values are named.
            state.copy(dalriTia ,loading = false, isOfficesEnabled = isOfficeEnabled)
        }
    }

    fun openConstructionProgress() {
        // analytics is nullable: with null the event is skipped but navigation still happens, and
        // the same holds in the two methods below.
        analytics?.onProgressClick()
        router.back()
    }

    fun openInfrastructure(projectId: String) {
        analytics?.onInfrastructureClick()
        router.openProject(projectId)
    }

    fun openSalesOffices(projectId: String, projectSlug: String){
        analytics?.onOfficesClick()
        router.openProjectWithSlug(projectId, projectSlug)
    }

    private inner class ProjectErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // This runs on the error path only, so uiState is not updated with new data here.
            navigator.postError(exception)
            mutableState.update { it.copy(loading = false) }
        }
    }

}
