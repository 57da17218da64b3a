/*
 * Shows a project's offices as a scrolling list of cards under a top bar with a back button, and
 * supports pull-to-refresh. SelbeRexUi gets a view model from Koin, collects its UI state and
 * passes the loading flags, the office list and the view model's actions into a stateless
 * scaffold. The scaffold hands the refresh action to the pull-refresh container and passes the
 * remaining data and callbacks on to the list content.
 */
package selberex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldevia.strana.offices_list.R
import app.offices.OfficeCard
import app.images.SelbeRexViewModel
import androidx.compose.foundation.layout.WindowInsets
import components.toolBarWithTitles
import ui.pullrefresh.PullRefreshScaffold
import ui.theme2.AppTheme
import app.ids.dpToPxFloat
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun SelbeRexUi(
    projectId: String,
    projectSlug: String,
    viewModel: SelbeRexViewModel = koinViewModel {
        // Both arguments are Strings, so the view model's definition receives them by position;
        // swapping them would swap the values.
        parametersOf(projectId, projectSlug)
    },
) {
    // Reading state.value below subscribes this composable, so each new uiState emission
    // recomposes the scaffold with the fresh flags and list.
    val state = viewModel.uiState.collectAsState()
    SelbeRexScaffold(
        isProgressBar = state.value.isLoading,
        isPullToRefresh = state.value.isRefreshing,
        offices = state.value.offices,
        pullToRefresh = viewModel::refreshOffices,
        back = viewModel::navigateBack,
        showOnMap = viewModel::showOfficeOnMap,
        showConsultationForm = viewModel::openProject,
    )
}

@Composable
private fun SelbeRexScaffold(
    isProgressBar: Boolean,
    isPullToRefresh: Boolean,
    offices: List<OfficeCard>,
    pullToRefresh: () -> Unit,
    back: () -> Unit,
    showOnMap: (OfficeCard) -> Unit,
    showConsultationForm: () -> Unit,
) {
    PullRefreshScaffold(
        refreshing = isPullToRefresh,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        onRefresh = pullToRefresh,
        topBar = getTopBar(back),
        content = { paddings ->
            SelbeRexContent(paddings, isProgressBar, offices, showOnMap, showConsultationForm)
        },
    )
}

/**
 * Returns a lambda instead of being composable itself, so stringResource runs only when the
 * scaffold invokes the top bar during composition.
 */
private fun getTopBar(back: () -> Unit): @Composable () -> Unit = {
    toolBarWithTitles(
        title = stringResource(R.string.offices_title),
        navigationIcon = R.drawable.ic_back,
        onNavigationClick = back,
    )
}

@Composable
private fun SelbeRexContent(
    paddingValues: PaddingValues,
    isProgressBar: Boolean,
    offices: List<OfficeCard>,
    showOnMap: (OfficeCard) -> Unit,
    showConsultationForm: () -> Unit,
) {
    val density = LocalDensity.current
    // The gradient fades out over the top 40 units of the list
    val gradientHeight = 40f.dpToPxFloat()
    LazyColumn(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxWidth()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(AppTheme.colors.background.copy(alpha = 0.05f), Color.Transparent),
                    end = Offset(0f, gradientHeight),
                )
            ),
        state = rememberLazyListState(),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.screen_horizontal_padding),
            vertical = 20.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // One card per office. Every card gets the same progress flag and callbacks, and showOnMap
        // receives that card's own OfficeCard.
        items(offices) { item ->
            BuyerOfficeCardUi(
                isProgressBar,
                item,
                showOnMap,
                showConsultationForm,
            )
        }
    }
}
