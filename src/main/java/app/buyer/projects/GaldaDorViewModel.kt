/*
 * Keeps one State flow for a paged project list and drives navigation from this screen. On
 * creation, and on each emission of repository.observeProjects, it reloads both the city label and
 * the first page as two independent coroutines. loadMoreProjects adds later pages by the last
 * item's cursor. Each result passes through updateProjects, which picks Empty or Content and keeps
 * the current cityName. Failures in coroutines started with exceptionHandler are posted to the
 * navigator as errors.
 */
package app.buyer.projects

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import projects.GaldaDorFeature
import projects.ProjectsRouter
import app.content.GaldaDorConfig
import app.content.GaldaDorDefaults
import app.content.State
import app.filter.CategoryFilter
import app.filter.FilterData
import app.filter.FilterUpdate
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.state.postContent
import logging.Logger
import navigation4.RootNavigator
import navigation.postErrorOnMain
import projects.model.Project
import app.city2.ProjectsRepository
import projects.ProjectsListener
import ui3.ProjectUi
import app.resources2.ViewModelCache
import app.nav2.NavSection

class GaldaDorViewModel(
    private val navigator: RootNavigator,
    private val repository: ProjectsRepository,
    private val router: ProjectsRouter,
    private val resultsBuffer: ViewModelCache,
    private val sidepalmis: ProjectsListener?,
    private val galdaDorFeatureController: GaldaDorFeature,
) : ViewModel() {

    /**
     * Shared by every launch in this class; a CancellationException from cancel() does not reach a
     * CoroutineExceptionHandler, so cancelled loads post no error.
     */
    private val exceptionHandler: CoroutineExceptionHandler = this.ExceptionHandler()
    /**
     * Also read by loadMoreProjects: while the first page is loading, no further page is
     * requested.
     */
    private var projectsJob: Job? = null
    private var loadMoreJob: Job? = null

    /**
     * Starts as Loading with an empty cityName until loadFilter fills it in.
     */
    private val state = MutableStateFlow<State>(this.initialState())
    private var filterJob: Job? = null
    val results: StateFlow<State> = state.asStateFlow()

    init {
        reloadAll()
        repository.observeProjects()
            .onEach {
                reloadAll()
            }
            .launchIn(viewModelScope)
    }

    /**
     * cityName is copied from the current state, so a label set by loadFilter survives whichever
     * order the two loads finish in. An empty list gives Empty and drops count.
     */
    private fun updateProjects(
        projects: List<Project>,
        count: Int,
    ) {
        val context = this.createContext()
        val filter = this.currentFilter()
        state.value = if (projects.isEmpty()) {
            State.Empty(
                config = context,
                cityName = filter,
            )
        } else {
            State.Content(
                config = context,
                cityName = filter,
                projects = projects,
                projectsCount = count
            )
        }
    }

    // Shows a trailing placeholder item while the next page is loading.
    private fun appendLoadingItem(content: State.Content) {
        // The placeholder makes the list one item longer than the loaded data, but projectsCount
        // is unchanged.
        val updatedProjects = content.projects.toMutableList().apply {
            add(GaldaDorDefaults.createEmpty())
        }
        state.value = content.copy(
            projects = updatedProjects.toList()
        )
    }

    /**
     * Every State variant carries cityName, so this works in Loading, Empty and Content alike.
     */
    private fun currentFilter(): String = state.value.cityName

    private fun createContext() = GaldaDorConfig(
        this.galdaDorFeatureController.isEnabled
    )

    private fun initialState() = State.Loading(
        config = this.createContext(),
        cityName = "",
    )

    private fun reloadAll() {
        this.loadFilter()
        this.loadProjects()
    }

    private fun loadFilter() {
        this.filterJob?.cancel()
        // Cancelling the old job first means only the latest refresh writes the label; update
        // keeps the projects of whatever state is current.
        this.filterJob = this.viewModelScope.launch(this.exceptionHandler) {
            val filter: String = this@GaldaDorViewModel.repository.refreshProjects()
            this@GaldaDorViewModel.state.update { current ->
                when (current) {
                    is State.Content -> current.copy(cityName = filter)
                    is State.Empty -> current.copy(cityName = filter)
                    is State.Loading -> current.copy(cityName = filter)
                }
            }
        }
    }

    private fun loadProjects() {
        // A running page load is cancelled so its results cannot be appended to the fresh first
        // page.
        this.loadMoreJob?.cancel()
        this.projectsJob?.cancel()

        this.projectsJob = viewModelScope.launch(exceptionHandler) {
            // A null cursor asks for the first page.
            val result = repository.getProjects(null)
            updateProjects(result.projects, result.count)
        }
    }

    fun loadMoreProjects() {
        // Example: projectsCount 40 with 20 loaded gives hasMore true. With 20 of 20, or in a
        // non-Content state where the count falls back to 0, nothing is loaded.
        val isBusy = this.projectsJob?.isActive == true
        val current = this.state.value as? State.Content
        val projects = current?.projects.orEmpty()
        val hasMore = (current?.projectsCount ?: 0) > projects.size

        if (isBusy || !hasMore) return

        loadMoreJob = viewModelScope.launch(exceptionHandler) {
            // The cursor comes from the last loaded item; current and projects are captured before
            // launching, so later state changes do not affect this page.
            val cursor = projects.lastOrNull()?.cursor ?: run {
                Logger.instance.log("All projects is downloaded")
                return@launch
            }
            val currentState = current ?: run {
                Logger.instance.log("All projects is downloaded")
                return@launch
            }

            appendLoadingItem(currentState)
            val searchResult = try {
                repository.getProjects(cursor)
            } catch (e: Exception) {
                // A failed page removes the placeholder again; a cancelled one is replaced by the reload.
                if (e !is CancellationException) state.value = currentState.copy(cityName = currentFilter())
                throw e
            }
            // projects holds the list captured before the placeholder was added, so the
            // placeholder vanishes here; the new count replaces the old one.
            updateProjects(projects + searchResult.projects, searchResult.count)
        }
    }

    fun onSystemBackClicked() {
        this.sidepalmis?.onProjectsSystemBack()
        this.navigateBack()
    }

    fun onBackClicked() {
        this.sidepalmis?.onProjectsBackClick()
        this.navigateBack()
    }

    fun openMap() {
        this.sidepalmis?.onProjectsMapClick()
        this.router.openIntro()
    }

    fun openProject(project: ProjectUi) {
        this.router.openSlugPage(project.slug)
    }

    /**
     * Posts the CATALOG section and a FLAT filter for the given project to shared view models,
     * then goes back. If repository.loadProjects throws, the section post has already happened but
     * the filter is not posted and the screen stays open.
     */
    fun openProjectCatalog(filter: String): Job = viewModelScope.launch(exceptionHandler) {
        this@GaldaDorViewModel.resultsBuffer
            .getViewModel<NavSection>(
                className = NavSection::class.java.name,
                tag = "tag_caldano_change_page",
            )
            .also { content ->
                content.postContent(NavSection.CATALOG)
            }

        val launcher = this@GaldaDorViewModel.resultsBuffer
            .getViewModel<FilterUpdate>(
                className = FilterUpdate::class.java.name,
                tag = "tag_caldano_change_filter",
            )

        val city = this@GaldaDorViewModel.repository.loadProjects()
        val filterData = FilterData(
            cityId = city.id,
            type = CategoryFilter.FLAT,
            project = listOf(filter),
        )
        val filterUpdate = FilterUpdate(
            data = filterData,
        )

        launcher.postContent(filterUpdate)
        this@GaldaDorViewModel.navigateBack()
    }

    private fun navigateBack() = this.navigator.goBack()

    fun sendProjectsSwiped() {
        this.sidepalmis?.onProjectsSwipe()
    }

    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // Posted through the navigator so the error is shown on the main thread whichever
            // dispatcher failed.
            this@GaldaDorViewModel.navigator.postErrorOnMain(
                error = exception,
            )
        }
    }
}
