/*
 * Renders the other-projects section from the view model's state flow. It shows a shimmer
 * placeholder while loading, a titled, horizontally scrolling row of project cards when data
 * exists, and otherwise only logs an error and draws nothing. The view model's open and swipe
 * handlers are passed down through the content and row composables, to each card and to the scroll
 * watcher. A remembered flag makes the row report the user's first scroll only once while it stays
 * in composition.
 */
package app.projectinfo.otherprojects

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.detail.ResourceIdsB
import app.detail.StringRes
import app.logging.Logger
import app.project.viewmodel.ProjectViewModel
import app.project.viewmodel.toProjectUi
import app.project2.OtherProject
import unnamed.OtherProjectsSectionShimmer
import ui3.ProjectUi
import org.koin.androidx.compose.getViewModel
import ui.projectcard.ProjectCard
import ui.theme2.AppTheme

@Composable
fun OtherProjectsSectionUi(viewModel: ProjectViewModel = getViewModel()) {
    // Reading the collected value here makes every new state emission recompose this function.
    val state = viewModel.stateFlow.collectAsState().value

    // Loading is checked first, so any data held during a reload still shows the shimmer.
    when {
        state.loading -> OtherProjectsSectionShimmer()

        // A finished load with an empty list falls to the else branch, which leaves the section
        // blank.
        state.data.isNotEmpty() -> OtherProjectsSectionContent(
            projects = state.data,
            onProjectClick = viewModel::openProject,
            onShowAll = viewModel::sendProjectsSwipedEvent
        )

        else -> Logger.error("Incorrect other projects section state: $state")
    }
}

@Composable
private fun OtherProjectsSectionContent(
    projects: List<OtherProject>,
    onProjectClick: (ProjectUi) -> Unit,
    onShowAll: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(vertical = 20.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(StringRes.otherProjects),
            modifier = Modifier.padding(horizontal = dimensionResource(ResourceIdsB.firstResourceId)).fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )

        ProjectsColumnUi(
            projects = projects,
            onProjectClick = onProjectClick,
            onShowAll = onShowAll
        )
    }
}

@Composable
private fun ProjectsColumnUi(
    projects: List<OtherProject>,
    onProjectClick: (ProjectUi) -> Unit,
    onShowAll: () -> Unit,
) {
    val scrollState = rememberLazyListState()
    // Remembered so the flag survives recompositions, but it resets if this row leaves composition
    // and returns.
    var swipeReported by remember { mutableStateOf(false) }

    // Report the swipe once, as soon as the user scrolls the row
    if (scrollState.isScrollInProgress) {
        // The effect starts each time a scroll begins and is cancelled when scrolling stops, so
        // without the flag every new swipe would report again.
        LaunchedEffect(Unit) {
            if (!swipeReported) {
                swipeReported = true
                onShowAll()
            }
        }
    } else {
        // Runs on every recomposition while the row is idle, not just once.
        Logger.info("List of other projects is awaiting for user interaction")
    }

    // The horizontal padding matches the title's, so the first card lines up with the heading.
    LazyRow(
        state = scrollState,
        contentPadding = PaddingValues(horizontal = dimensionResource(ResourceIdsB.firstResourceId)),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        buildProjectsRow(
            projects = projects,
            onProjectClick = onProjectClick
        )
    }
}

/**
 * Each project is converted to ProjectUi when its item composes, and that converted value is what
 * a click hands back.
 */
private fun LazyListScope.buildProjectsRow(
    projects: List<OtherProject>,
    onProjectClick: (ProjectUi) -> Unit,
) {
    items(projects) { project ->
        ProjectCard(
            project = project.toProjectUi(),
            onProjectClicked = onProjectClick
        )
    }
}
