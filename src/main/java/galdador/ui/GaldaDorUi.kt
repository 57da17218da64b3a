/*
 * Renders the projects screen in Jetpack Compose from GaldaDorViewModel's state as one of three
 * views: a loading shimmer, an empty stub, or a list of project cards. GaldaDorScreen picks the
 * view by state type, and each view sits in the same scaffold with a toolbar. The shimmer and
 * content views share GaldaDorBody, which owns the list's scroll state, reports when scrolling
 * starts, and asks for more projects once the last titled card is visible. Whether page is empty
 * decides three things together: the map row is shown, system back is not intercepted, and the
 * open-map button is hidden.
 */
package galdador.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import galdador.GaldaDorViewModel
import app.ui.resources.CardResourceIds
import galdador.DimenResourceIds
import app.ui.resources.TextResourceIds
import galdador.map.MapState
import galdador.map.ProjectsMap
import galdador.map.ProjectsViewModel
import galdador.model.ProjectCard
import galdador.state.ProjectsState
import galdador.state.placeholderProject
import galdador.toCardResources
import kotlinx.coroutines.flow.collectLatest
import logging.Logger
import org.koin.androidx.compose.getViewModel
import ru.dgis.sdk.compose.map.MapComposableState
import uikit.button.ActionButton
import app.button.ButtonSize
import app.button.ButtonStyle
import uikit.composition.buyer.project.project_card.EmptyTitle
import uikit.composition.buyer.project.project_card.ProjectCardView
import uikit.composition.buyer.project.project_card.model.ProjectUi
import uikit.map.rememberProjectsMapState
import theme.AppTheme

/**
 * Fills the list with rows in a fixed order: header at index 0, section title at 1, the map at 2
 * when hasMap is true, then one row per project. The end-of-list check in GaldaDorBody depends on
 * this order, so adding or removing a fixed row here means changing its offset too.
 */
private fun LazyListScope.buildProjectsLazyList(
    hasMap: Boolean,
    projects: List<ProjectCard>,
    padding: Dp,
    mapState: MapComposableState,
    vm: ProjectsViewModel,
    onClick: (ProjectUi) -> Unit,
    onToCatalog: (String) -> Unit,
) {
    item { ProjectsListHeader() }

    item { SectionTitle(padding) }

    if (hasMap) {
        // The stable key lets the map row keep its identity when the project rows after it change.
        item(key = "map_section") {
            MapSection(mapState, padding, vm)
        }
    }

    items(projects) { project ->
        // Projects without a title are drawn as empty placeholders
        if (project.title == "") {
            EmptyTitle(Modifier.fillMaxWidth())
        } else {
            ProjectCardView(
                project.toCardResources(),
                Modifier
                    .padding(horizontal = padding)
                    .fillMaxWidth(),
                onClick,
                onToCatalog,
            )
        }
    }
}

/**
 * Section heading, inset by the same horizontal padding as the cards.
 */
@Composable
private fun SectionTitle(padding: Dp) {
    Text(
        text = stringResource(TextResourceIds.sectionTitle),
        modifier = Modifier.padding(horizontal = padding),
        color = AppTheme.colors.text,
        style = AppTheme.typography.body,
    )
}

/**
 * Passes the shared map state and the ProjectsViewModel to ProjectsMap, so the map shows the
 * objects that GaldaDorBody collected.
 */
@Composable
private fun MapSection(
    state: MapComposableState,
    padding: Dp,
    vm: ProjectsViewModel,
) {
    ProjectsMap(
        state = state,
        viewModel = vm,
        modifier = Modifier
            .padding(horizontal = padding),
    )
}

/**
 * Entry point; the view model comes from Koin unless a caller passes one in.
 */
@Composable
fun GaldaDorScreen(
    viewModel: GaldaDorViewModel = getViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Binding state to a local val lets the compiler smart-cast each branch, which it will not do
    // for a delegated property.
    when (val s = state) {
        is ProjectsState.Shimmer -> ProjectsShimmer(
            state = s,
            onSystemBackClicked = viewModel::onSystemBackClicked,
            onBackClick = viewModel::onBackClicked,
        )
        is ProjectsState.Empty -> EmptyProjectsStub(
            state = s,
            onBackClick = viewModel::onBackClicked,
            onSystemBackClicked = viewModel::onSystemBackClicked,
        )
        is ProjectsState.Content -> ProjectsContent(
            state = s,
            onBackClick = viewModel::onBackClicked,
            onSystemBackClicked = viewModel::onSystemBackClicked,
            onProjectClick = viewModel::openProject,
            onLoadMore = viewModel::loadMoreProjects,
            onToCatalog = viewModel::openProjectCatalog,
            onMapSwipe = viewModel::sendProjectsSwiped,
            onMapPressed = viewModel::openMap,
        )
    }
}

@Composable
private fun EmptyProjectsStub(
    state: ProjectsState.Empty,
    onBackClick: () -> Unit,
    onSystemBackClicked: () -> Unit,
) {
    val page = state.page
    // When page is empty, system back is not intercepted and goes to the default handler;
    // otherwise it is routed to the view model.
    BackHandler(enabled = !page.isEmpty()) { onSystemBackClicked() }
    // The toolbar gets a count of 0 because this state has no projects.
    ProjectsScaffold(
        topBar = {
            GaldaDorToolbar(page.isEmpty(), state.title, 0, onBackClick = onBackClick)
        },
        content = { paddings -> EmptyProjectsContent(paddings) },
    )
}

@Composable
private fun ProjectsContent(
    state: ProjectsState.Content,
    onBackClick: () -> Unit,
    onSystemBackClicked: () -> Unit,
    onProjectClick: (ProjectUi) -> Unit,
    onLoadMore: () -> Unit,
    onToCatalog: (String) -> Unit,
    onMapSwipe: () -> Unit,
    onMapPressed: () -> Unit,
) {
    val page = state.page
    // Composing BackHandler only when page is non-empty has the same effect as the enabled flag
    // used in the other two views.
    if (!page.isEmpty()) {
        BackHandler { onSystemBackClicked() }
    }
    ProjectsScaffold(
        topBar = {
            GaldaDorToolbar(page.isEmpty(), state.title, state.projectsCount, onBackClick = onBackClick)
        },
        content = { padding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(padding),
            ) {
                GaldaDorBody(
                    projects = state.projects,
                    hasMap = page.isEmpty(),
                    onProjectClick = onProjectClick,
                    onLoadMore = onLoadMore,
                    onToCatalog = onToCatalog,
                    onMapSwipe = onMapSwipe,
                )

                if (!page.isEmpty()) {
                    OpenMapButton(onClick = onMapPressed)
                }
            }
        }
    )
}

/**
 * Full-width primary button placed under the list; it stays visible because the list is weighted
 * with fill = false.
 */
@Composable
private fun OpenMapButton(
    onClick: () -> Unit
) {
    ActionButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(TextResourceIds.openMap),
        contentPadding = PaddingValues(top = 12.dp, bottom = 34.dp),
        icon = CardResourceIds.mapIcon,
        size = ButtonSize.LARGE,
        style = ButtonStyle.PRIMARY,
        onClick = onClick,
    )
}

@Composable
private fun ProjectsShimmer(
    state: ProjectsState.Shimmer,
    onSystemBackClicked: () -> Unit,
    onBackClick: () -> Unit,
) {
    val page = state.page
    BackHandler(enabled = !page.isEmpty()) { onSystemBackClicked() }
    // GaldaDorBody gets no callbacks here, so its defaults are empty lambdas: clicks, scrolling
    // and reaching the end of the list do nothing while loading.
    ProjectsScaffold(
        topBar = {
            GaldaDorShimmerToolbar(page.isEmpty(), onBackClick)
        },
        content = { paddings ->
            Column(
                modifier = Modifier.fillMaxSize().padding(paddings),
            ) {
                // Three placeholder cards while the projects are loading
                GaldaDorBody(
                    projects = List(3) { placeholderProject() },
                    hasMap = page.isEmpty(),
                )
            }
        }
    )
}

@Composable
private fun ProjectsScaffold(
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The padding passed to content already includes the status bar inset and the top bar height,
    // so callers apply it to their root.
    Scaffold(
        contentWindowInsets = WindowInsets.statusBars,
        modifier = Modifier.background(AppTheme.colors.background),
        topBar = topBar,
    ) { padding ->
        content(padding)
    }
}

/**
 * Must be called inside a Column: the weight below lets the list take the free height without
 * pushing later siblings, such as the open-map button, off screen.
 */
@Composable
private fun ColumnScope.GaldaDorBody(
    projects: List<ProjectCard>,
    hasMap: Boolean,
    padding: Dp = dimensionResource(DimenResourceIds.horizontalPadding),
    onProjectClick: (ProjectUi) -> Unit = {},
    onLoadMore: () -> Unit = {},
    onToCatalog: (String) -> Unit = {},
    onMapSwipe: () -> Unit = {},
) {
    val listState = rememberLazyListState()
    // The effect runs each time scrolling starts or stops, so onMapSwipe runs once per gesture.
    LaunchedEffect(listState.isScrollInProgress) {
        // On first composition isScrollInProgress is false, so the debug message is also logged
        // once when the body first appears.
        if (listState.isScrollInProgress) {
            onMapSwipe()
        } else {
            Logger.debug("Projects list is awaiting for user interaction")
        }
    }

    // A separate ProjectsViewModel supplies the map data, independent of the screen's
    // GaldaDorViewModel.
    val vm = getViewModel<ProjectsViewModel>()
    val mapData = vm.state.collectAsState().value
    // Until the map state is Loaded, the map is given an empty list of objects.
    val mapObjects = (mapData as? MapState.Loaded)?.objects ?: emptyList()
    val mapState = rememberProjectsMapState(mapObjects)

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f, fill = false),
        state = listState,
        contentPadding = PaddingValues(vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        buildProjectsLazyList(
            hasMap,
            projects,
            padding,
            mapState,
            vm,
            onProjectClick,
            onToCatalog,
        )
    }

    // The effect restarts when projects or hasMap change, so after a page loads, the check runs
    // again against the new size.
    LaunchedEffect(listState, projects, hasMap) {
        // True once the last project is visible and it is a real (titled) item
        fun isLastProjectVisible(): Boolean {
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            // The index counts every row of the LazyColumn, including the header and section title
            // and the map row when present, so those rows are added to the last project's index.
            if (lastVisibleIndex != null && lastVisibleIndex >= projects.size - 1 + (if (hasMap) 3 else 2)) {
                // If the last card has an empty title, it is drawn as EmptyTitle and does not
                // trigger loading.
                if (!projects.map { it.title }.lastOrNull().isNullOrEmpty()) {
                    return true
                }
            }
            return false
        }

        // snapshotFlow re-runs the check whenever the list layout changes and emits only when the
        // result changes, so onLoadMore is called once each time the end comes into view, not on
        // every frame.
        snapshotFlow { isLastProjectVisible() }
            .collectLatest { reachedEnd ->
                if (reachedEnd) onLoadMore()
            }
    }
}
