/*
 * Renders a projects list screen whose look follows the view model's results state. Loading shows
 * a shimmer toolbar and three placeholder cards. Empty shows only the toolbar. Content shows the
 * cards, an optional map section and, outside a pager, an open-map button. All three states share
 * one scaffold and read partOfPager from their config, which decides whether system back is
 * intercepted and whether the map sits inside the list. GaldaDorBody builds the list, reports
 * scroll starts and asks for the next page through callbacks wired to view-model methods, while
 * map data comes from a separate map view model.
 */
package quametia.presentation.composition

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.buyer.projects.GaldaDorViewModel
import quametia.R
import app.buyer.projects.toDomain
import app.button.textButtonWithBadge
import app.button.ButtonSize
import app.button.ButtonStyle
import projects.model.Project
import kotlinx.coroutines.flow.collectLatest
import logging.Logger
import app.map.ui.rememberMapComposableState
import org.koin.androidx.compose.koinViewModel
import ui.projectcard.ProjectCard
import ui.projectcard.ProjectCardShimmer
import projects_map.ProjectsMapSection
import projects_map.ProjectsMapState
import projects_map.ProjectsMapViewModel
import app.content.State
import app.content.GaldaDorDefaults
import ui.theme2.AppTheme
import ui3.ProjectUi

@Composable
fun GaldaDorUi(
    viewModel: GaldaDorViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen shows the latest
    // results once it is visible again.
    val state by viewModel.results.collectAsStateWithLifecycle()

    // Binding to s gives each branch its smart-cast subtype, and all three branches receive the
    // same two back callbacks.
    when (val s = state) {
        is State.Loading ->
            ProjectsShimmer(
                s,
                onSystemBack = viewModel::onSystemBackClicked,
                onBack = viewModel::onBackClicked
            )

        is State.Empty ->
            EmptyProjectsStub(
                s,
                onSystemBack = viewModel::onSystemBackClicked,
                onBack = viewModel::onBackClicked
            )

        is State.Content ->
            ProjectsContent(
                s,
                onSystemBack = viewModel::onSystemBackClicked,
                onBack = viewModel::onBackClicked,
                onProjectClick = viewModel::openProject,
                onLoadMore = viewModel::loadMoreProjects,
                onCatalogOpen = viewModel::openProjectCatalog,
                onSwiped = viewModel::sendProjectsSwiped,
                onMapClick = viewModel::openMap
            )
    }
}

@Composable
private fun EmptyProjectsStub(
    state: State.Empty,
    onBack: () -> Unit,
    onSystemBack: () -> Unit,
) {
    val config = state.config
    // Inside a pager the handler is disabled, so system back falls through to the next enabled
    // handler instead of reaching the view model.
    BackHandler(enabled = !config.partOfPager) { onSystemBack() }
    // The content lambda ignores its padding and draws nothing, so this state is only the toolbar,
    // with the count fixed at 0.
    ProjectsScaffold(
        topBar = {
            ProjectsToolBar(
                config.partOfPager,
                state.cityName,
                0,
                onBackClicked = onBack
            )
        },
        content = { }
    )
}

@Composable
private fun OpenMapButton(
    onClick: () -> Unit,
) {
    // The bottom padding is larger than the top, which leaves extra space under the label at the
    // foot of the screen.
    textButtonWithBadge(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.open_map),
        contentPadding = PaddingValues(
            start = 20.dp,
            top = 12.dp,
            end = 20.dp,
            bottom = 34.dp
        ),
        icon = R.drawable.ic_map,
        size = ButtonSize.LARGE,
        style = ButtonStyle.PRIMARY,
        onClick = onClick,
    )
}

@Composable
private fun ProjectsContent(
    state: State.Content,
    onBack: () -> Unit,
    onSystemBack: () -> Unit,
    onProjectClick: (ProjectUi) -> Unit,
    onLoadMore: () -> Unit,
    onCatalogOpen: (String) -> Unit,
    onSwiped: () -> Unit,
    onMapClick: () -> Unit,
) {
    val config = state.config
    // Unlike the other two states, the handler here is left out of composition inside a pager
    // rather than disabled; in both cases back is not intercepted there.
    if (!config.partOfPager) {
        BackHandler { onSystemBack() }
    }

    ProjectsScaffold(
        topBar = {
            ProjectsToolBar(
                config.partOfPager,
                state.cityName,
                state.projectsCount,
                onBackClicked = onBack
            )
        },
        content = { padding ->
            Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                // The body comes first in the Column, and the weight it applies leaves room below
                // it for the button.
                GaldaDorBody(
                    state.projects,
                    config.partOfPager,
                    onProjectClick = onProjectClick,
                    onLoadMore = onLoadMore,
                    onCatalogOpen = onCatalogOpen,
                    onSwiped = onSwiped
                )
                // Inside a pager the map is shown in the list instead of behind a button
                if (!config.partOfPager) {
                    OpenMapButton(onMapClick)
                }
            }
        }
    )
}

@Composable
private fun ProjectsScaffold(
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Status bar insets are the content insets, so the padding handed to content covers the status
    // bar and the top bar height.
    Scaffold(
        contentWindowInsets = WindowInsets.statusBars,
        modifier = Modifier.background(AppTheme.colors.background),
        topBar = topBar,
    ) { padding ->
        content(padding)
    }
}

@Composable
private fun ProjectsShimmer(
    state: State.Loading,
    onSystemBack: () -> Unit,
    onBack: () -> Unit,
) {
    val config = state.config
    // The toolbar shimmer takes no city or count, and back is handled the same way as in the empty
    // state.
    BackHandler(enabled = !config.partOfPager) { onSystemBack() }
    ProjectsScaffold(
        topBar = {
            ProjectsToolbarShimmer(
                config.partOfPager,
                onBack
            )
        },
        content = { paddings ->
            Column(modifier = Modifier.fillMaxSize().padding(paddings)) {
                // Three default projects fill the list, and no callbacks are passed, so the
                // defaults make clicks, scroll reports and paging do nothing here; showMap still
                // follows the pager flag.
                GaldaDorBody(
                    projects = List(3) { GaldaDorDefaults.createEmpty() },
                    showMap = config.partOfPager
                )
            }
        }
    )
}

@Composable
private fun ColumnScope.GaldaDorBody(
    projects: List<Project>,
    showMap: Boolean,
    onProjectClick: (ProjectUi) -> Unit = {},
    onLoadMore: () -> Unit = {},
    onCatalogOpen: (String) -> Unit = {},
    onSwiped: () -> Unit = {},
) {
    // One state object drives the scroll-report effect, the LazyColumn and the paging check below.
    val listState = rememberLazyListState()

    // Reports scrolling of the list once each time it starts
    LaunchedEffect(listState.isScrollInProgress) {
        // The effect restarts on every change of the flag, so onSwiped fires once per scroll
        // start, and the else branch also runs on first composition, when no scroll is in
        // progress.
        if (listState.isScrollInProgress) {
            onSwiped()
        } else {
            Logger.log("Projects list is awaiting for user interaction")
        }
    }

    // The map view model and its markers are resolved even when showMap is false, and any map
    // state other than Data gives an empty marker list.
    val mapViewModel: ProjectsMapViewModel = koinViewModel()
    val mapState by mapViewModel.uiState.collectAsState()
    val markers = (mapState as? ProjectsMapState.Data)?.markers ?: emptyList()
    val mapComposableState = rememberMapComposableState(markers)

    // weight(1f, fill = false) caps the list at the space left in the Column without stretching
    // it, so a short list keeps the button directly beneath it.
    LazyColumn(
        modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
        state = listState,
        contentPadding = PaddingValues(vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // These two empty items take indices 0 and 1, which the paging offset below counts.
        item { }
        item { }
        if (showMap) {
            // When present, the map item takes index 2 and moves every project index up by one.
            item(key = "map_section") {
                ProjectsMapSection(mapComposableState, mapViewModel)
            }
        }

        // Items have no keys, so cards are tracked by position.
        items(projects) { project ->
            // Projects without an id are drawn as shimmer placeholders
            if (project.id == "") {
                ProjectCardShimmer(isSelected = false)
            } else {
                ProjectCard(
                    project = project.toDomain(),
                    isSelected = false,
                    onProjectClicked = onProjectClick,
                    onSecondaryClick = onCatalogOpen
                )
            }
        }
    }

    // Requests the next page once the last item is visible and the last project is a real one
    LaunchedEffect(listState, projects, showMap) {
        // snapshotFlow emits only when the Boolean changes, so onLoadMore runs when the condition
        // turns true rather than on every scroll frame. Because projects is a key, a new page
        // restarts the flow, and it requests again at once if the last project is still visible.
        snapshotFlow {
            // Item indices include the two leading empty items and the map item, so with 10
            // projects and no map this passes once index 11, the last project, is visible.
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            // An empty list has no last id, so nothing is requested.
            lastVisibleIndex != null &&
                lastVisibleIndex >= projects.size - 1 + (if (showMap) 3 else 2) &&
                !projects.map { it.id }.lastOrNull().isNullOrEmpty()
        }.collectLatest { shouldLoad ->
            if (shouldLoad) {
                // collectLatest drops handling of an older value when a newer one arrives, so only
                // the current condition triggers a request.
                onLoadMore()
            }
        }
    }
}
