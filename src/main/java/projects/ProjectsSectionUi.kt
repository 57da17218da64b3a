/*
 * Renders a horizontally scrolling projects section driven by a view model's UI state.
 * ProjectsSectionUi collects uiState and either logs an error when there are no projects and
 * nothing is loading, or passes the state and view model callbacks down to ProjectSectionContent.
 * That shows a header with a button, then either a shimmer while loading or a LazyRow of project
 * cards. Each card shows an image with a centered logo, the name and, when positive, a price
 * scaled to millions. Tapping a card passes its project back through onProjectClick, and the start
 * of each scroll calls the swipe callback.
 */
package projects

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.project.Project
import buyer.main.R
import melsatix.ui.ButtonsHeader
import coil.compose.AsyncImage
import logging.Logger2
import org.koin.androidx.compose.koinViewModel
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes
import uikit.composition.HeightSpacer
import project2.projectLogo

@Composable
private fun ProjectImage(image: String, logo: String?) = Box(contentAlignment = Alignment.Center) {
    // Every card image has the same fixed 306 by 220 dp size; FillBounds stretches the picture to
    // fill it without keeping its aspect ratio.
    val imageModifier = Modifier.size(width = 306.dp, height = 220.dp)
    AsyncImage(
        model = image,
        contentDescription = null,
        modifier = imageModifier.clip(ThemeShapes.sheetShape.sheet),
        contentScale = ContentScale.FillBounds
    )
    // Drawn after the image in the same centered Box, so the logo sits on top of the image's
    // center; a null logo is passed on as an empty string.
    projectLogo(logo.orEmpty())
}

@Composable
private fun ProjectSectionContent(
    loading: Boolean,
    projects: List<Project>,
    onOpenAll: () -> Unit,
    onProjectClick: (Project) -> Unit,
    onSwipe: () -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ButtonsHeader(titleRes = R.string.projects, onClick = onOpenAll)
        HeightSpacer(12.dp)
        // While loading, the shimmer replaces the row entirely, so any projects already in the
        // state are not shown.
        if (loading) {
            ProjectsShimmer()
        } else {
            ProjectsColumnUi(projects, onProjectClick, onSwipe)
        }
    }
}

@Composable
private fun ProjectUi(
    project: Project,
    onProjectClick: (Project) -> Unit
) {
    val priceBaseUnit = project.price
    Column(
        modifier = Modifier.clickable { onProjectClick.invoke(project) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProjectImage(project.image, project.logo)
        HeightSpacer(12.dp)
        Text(
            text = project.name,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.titleSmall
        )
        HeightSpacer(8.dp)
        // A null, zero or negative price hides the price line; for example 2500000 becomes 2.5
        // before it is formatted into per_sqm.
        if (priceBaseUnit != null && priceBaseUnit > 0L) {
            // the price is shown in millions
            val price = stringResource(
                R.string.per_sqm,
                priceBaseUnit.toFloat() / 1000000
            )
            Text(
                text = price,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodySmall
            )
        }
    }
}

@Composable
private fun ProjectsColumnUi(
    projects: List<Project>,
    onProjectClick: (Project) -> Unit,
    onProjectsSwipe: () -> Unit
) {
    val listState = rememberLazyListState()
    // The effect runs each time scrolling starts or stops, so onProjectsSwipe runs once per gesture.
    LaunchedEffect(listState.isScrollInProgress) {
        // The swipe callback fires only when scrolling starts; when scrolling stops, and on the
        // effect's first run before any scroll, only a debug message is logged.
        val shouldLogUserView = listState.isScrollInProgress
        if (shouldLogUserView) {
            onProjectsSwipe.invoke()
        } else {
            Logger2.debug("Projects list is awaiting for user interaction")
        }
    }
    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each item is a ProjectUi card, and all cards share the same click callback, which
        // receives the tapped project.
        items(projects) { project -> ProjectUi(project, onProjectClick) }
    }
}

@Composable
fun ProjectsSectionUi(
    viewModel: ProjectsViewModel = koinViewModel()
) {
    // Reading value here makes this function recompose with each new state emitted by the view
    // model.
    val state = viewModel.uiState.collectAsState().value
    // With no projects and no loading, the section draws nothing at all and logs the whole state
    // instead.
    if (state.projects.isEmpty() && !state.loading) {
        Logger2.error("Unexpected state of projects sections. STATE = $state")
    } else {
        ProjectSectionContent(
            loading = state.loading,
            projects = state.projects,
            onOpenAll = viewModel::onCloseClick,
            onProjectClick = viewModel::onProjectClick,
            onSwipe = viewModel::onBackClick
        )
    }
}
