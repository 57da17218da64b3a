/*
 * Renders a full-screen projects map from the view model's UI state flow, turns each project into
 * a map marker and shows a project count in the toolbar subtitle. The state is read again on each
 * recomposition. The system back press calls onCloseClicked, while the toolbar navigation icon
 * calls onBackClicked. A small progress indicator overlays the map while the state reports
 * loading.
 */
package projects.map.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map.MapMarker
import app.map.ui.MapUi
import app.premises.mapping.toDisplayModel
import uikit.composition.toolBarWithTitles
import org.koin.androidx.compose.koinViewModel
import projects.map.ui.ProjectsMapIcons
import projects.map.ui.ProjectsMapSubtitles
import projects.map.ui.ProjectsMapTitles
import projects.map.ui.ProjectsMapViewModel
import ui.theme2.AppTheme

/**
 * Projects that toDisplayModel maps to null are dropped, so the marker count can be lower than the
 * subtitle count. A null projectsInfo yields no markers and an empty subtitle.
 */
@Composable
public fun ProjectsMapUi(viewModel: ProjectsMapViewModel = koinViewModel()) {
    // States
    val mapUiState = viewModel.uiStateFlow.collectAsState().value

    // Domain models
    val projectsList: List<MapMarker> =
        mapUiState.projectsInfo?.projects
            ?.mapNotNull { it.toDisplayModel() }
            ?: emptyList()

    // Android features
    BackHandler(onBack = { viewModel.onCloseClicked() })

    // Ui
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            val projectsInfo = mapUiState.projectsInfo
            val title = stringResource(id = ProjectsMapTitles.TITLE)
            val subtitle = projectsInfo?.let {
                // The count both picks the plural form and fills the format argument. For example,
                // 3 projects selects the form for 3 and inserts 3.
                pluralStringResource(ProjectsMapSubtitles.SUBTITLE, it.projects.size, it.projects.size)
            }

            toolBarWithTitles(
                title = title,
                subtitle = subtitle.orEmpty(),
                titleStyle = AppTheme.typography.title.copy(
                    color = AppTheme.colors.textPrimary
                ),
                navigationIcon = ProjectsMapIcons.BACK_ICON,
                onNavigationClick = { viewModel.onBackClicked() }
            )
        },
        content = { _ ->
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Map with a marker per project
                MapUi(
                    markers = projectsList,
                    onMarkerSelected = viewModel::openProjectInfo,
                )

                // It is drawn after MapUi inside the Box, so it sits above the map, at the Box's
                // default top-start corner.
                if (mapUiState.loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = AppTheme.colors.divider,
                    )
                }
            }
        },
    )
}
