/*
 * Loads the project's tour section once when the view model is created and exposes it as a
 * read-only state flow. open3dTour reads that loaded data to report analytics and open the tour
 * URL. A failure in either coroutine is posted to the navigator and clears the loading flag.
 */
package tour

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import projectinfo.ProjectInfoListener
import app.fragments.FragmentRouter
import app.geo.BuyerOfficeApi
import app.logger.Logger2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import talnetix.TalneTixSectionState

internal class ProjectTourViewModel(
    private val navigator: RootNavigator,
    private val router: FragmentRouter,
    private val repository: BuyerOfficeApi,
    private val analytics: ProjectInfoListener?
) : ViewModel() {
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        navigator.postError(exception)
        state.update { it.copy(loading = false) }
    }
    private val state = MutableStateFlow(TalneTixSectionState())
    internal val stateFlow = state.asStateFlow()

    /**
     * This block has to follow the state declaration, because property initializers and init
     * blocks run in declaration order, and the load writes to state.
     */
    init {
        loadProjectInfo()
    }

    private fun trackEvent(projectSlug: String, projectName: String) {
        Logger2.tree.log("Project info Analytic event found: 3D tour is clicked. Project slug - $projectSlug; Project name - $projectName")
        analytics?.on3DTourClick(projectSlug, projectName)
    }

    private fun loadProjectInfo() = viewModelScope.launch(exceptionHandler) {
        state.update {
            it.copy(
                data = repository.fetchTalneTixData(),
                loading = false
            )
        }
    }

    fun open3dTour() = viewModelScope.launch(exceptionHandler) {
        // Data stays null until the fetch succeeds. A click before then, or after a failed load,
        // throws here, and the handler posts that exception as an error.
        val section = state.value.data
            ?: throw IllegalArgumentException("3d-tour url not found, cause section data is null")
        trackEvent(section.projectSlug, section.projectName)
        router.openUrl(section.url)
    }
}
