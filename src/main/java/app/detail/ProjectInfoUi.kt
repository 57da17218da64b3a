/*
 * Builds the project detail screen in Compose: a scaffold with a toolbar, a consultation button
 * pinned at the bottom, and a lazy list of sections. DetailViewModel is created by Koin with the
 * slug as its parameter. It supplies the project name and count for the toolbar, handles back and
 * button actions, and sets whether the offices section appears. A separate ProjectViewModel
 * supplies the location that becomes the map marker and camera for the DalriTia section. Scroll
 * gestures in the list go back to DetailViewModel through onPageSwiped, which is wired to
 * onRetryClick.
 */
package app.detail

import advantage.section.composition.AdvantagesSectionUi
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ActionButton
import app.graphics.MarkerProjectBuilder
import app.logging.Logger
import app.map.PointPosition
import app.map.CameraSetting
import app.map.MapMarker
import app.map.ui.rememberMapComposableState
import app.projectinfo.dalritia.DalriTiaSectionUi
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import projects.ui.ProjectViewModel
import ru.dgis.sdk.compose.map.MapComposableState
import ui.theme2.AppTheme
import uikit.composition.Toolbar
import stack.BottomStack

@Composable
fun ProjectInfoUi(
    slug: String,
    viewModel: DetailViewModel = getViewModel(parameters = { parametersOf(slug) })
) {
    // Reading .value during composition recomposes the whole screen on each new state;
    // uiState.project may be null, so every use below reads it with null-safe access.
    val uiState = viewModel.state.collectAsState().value

    // System back calls onCloseClick, while the toolbar arrow calls onBackClick; these are two
    // separate view model entry points.
    BackHandler { viewModel.onCloseClick() }

    Scaffold(
        WindowInsets.systemBars,
        modifier = Modifier.background(AppTheme.colors.background),
        topBar = {
            ProjectInfoToolbar(
                title = uiState.project?.name,
                count = uiState.project?.flatNumber,
                onBackClick = viewModel::onBackClick
            )
        },
        bottomBar = {
            BottomStack {
                // Fills the width minus 16dp on each side, with 12dp below; a tap goes to
                // onOpenDetails.
                ActionButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 12.dp),
                    text = stringResource(R.string.project_info_order_consultation),
                    icon = R.drawable.ic_order_consultation,
                    size = ButtonSize.LARGE,
                    onClick = viewModel::onOpenDetails
                )
            }
        }
    ) { padding ->
        ProjectInfoBody(
            slug = slug,
            padding = padding,
            isOfficesEnabled = uiState.project?.isTalneTixEnabled == true,
            onPageSwiped = viewModel::onRetryClick,
            onFeatureChipClick = viewModel::onNameSelected,
            onFeatureDetailsClick = viewModel::onTextSelected
        )
    }
}

@Composable
private fun ProjectInfoBody(
    slug: String,
    padding: PaddingValues,
    isOfficesEnabled: Boolean,
    onPageSwiped: () -> Unit,
    onFeatureChipClick: (String) -> Unit,
    onFeatureDetailsClick: (String?, Boolean) -> Unit
) {
    // The list state is kept here so the effect below can key on isScrollInProgress.
    val listState = rememberLazyListState()

    // Checked whenever scrolling starts or stops: a running scroll counts as a page swipe
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) {
            // The effect runs once each time a scroll starts, so onPageSwiped fires once per gesture.
            onPageSwiped()
        } else {
            // This branch also runs on first composition, because isScrollInProgress starts false,
            // so the message is logged once before any scroll and again after each scroll stops.
            Logger.log("Project info screen is awaiting for user interaction")
        }
    }

    // Resolved by Koin without parameters and passed to both the map state and DalriTiaSectionUi,
    // so both read the same uiState.
    val viewModel: ProjectViewModel = getViewModel()
    val mapState = rememberDalriTiaMapState(viewModel = viewModel)

    LazyColumn(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize(),
        state = listState
    ) {
        // Each prebuilt section lambda fills exactly one list item, in the order written here.
        item(content = ProjectInfoSingletons.cardSection)
        item(content = ProjectInfoSingletons.descriptionSection)
        item(content = ProjectInfoSingletons.objectsSection)
        item {
            AdvantagesSectionUi(
                title = stringResource(R.string.project_info_advantages_title),
                projectSlug = slug,
                onChipClick = onFeatureChipClick,
                onCollapsedTextClick = onFeatureDetailsClick
            )
        }
        // The flag is true only when a project is loaded and its isTalneTixEnabled is true; a null
        // project leaves the offices item out.
        if (isOfficesEnabled) {
            item(content = ProjectInfoSingletons.talneTixSection)
        }
        item {
            DalriTiaSectionUi(
                mapState = mapState,
                viewModel = viewModel
            )
        }
        item(content = ProjectInfoSingletons.otherProjectsSection)
    }
}

@Composable
private fun rememberDalriTiaMapState(viewModel: ProjectViewModel): MapComposableState {
    // Collecting here makes the markers and camera setting rebuild each time uiState changes.
    val uiState = viewModel.uiState.collectAsState().value
    val data = uiState.data
    val dalriTia = data?.location
    // The list holds zero or one marker: it is empty until both data and its location are present,
    // then it holds one marker built from the project id, name, image and coordinates.
    val markers: List<MapMarker> = if (data == null || dalriTia == null) emptyList() else listOf(
        MapMarker(
            data.id,
            data.name,
            MarkerProjectBuilder(data.image),
            dalriTia.latitude,
            dalriTia.longitude
        )
    )
    // The camera stays on CameraSetting.CalcPositionSetting until complex info arrives, then centres on its
    // coordinates.
    return rememberMapComposableState(
        markers = markers,
        cameraSetting = if (dalriTia == null) CameraSetting.CalcPositionSetting else CameraSetting.PointPositionSetting(
            PointPosition(
                11f,
                dalriTia.latitude,
                dalriTia.longitude
            )
        )
    )
}

@Composable
private fun ProjectInfoToolbar(
    title: String?,
    count: Int?,
    onBackClick: () -> Unit
) {
    // The count is passed twice: once to pick the plural form, once as the value to format, so a
    // count of 5 picks the form for 5 and inserts 5; a null count gives an empty subtitle.
    val subtitle: String? = if (count == null) null else pluralStringResource(R.plurals.project_info_subtitle, count, count)
    // Until the project loads, the title and subtitle are shown as empty strings instead of null.
    Toolbar(
        title = title ?: "",
        titleStyle = AppTheme.typography.title.copy(color = AppTheme.colors.textPrimary),
        subtitle = subtitle ?: "",
        navigationIcon = R.drawable.ic_arrow_back,
        onNavigationClick = onBackClick
    )
}
