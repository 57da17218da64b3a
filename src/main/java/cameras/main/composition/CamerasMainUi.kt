/*
 * Builds the cameras main screen from the view model's state flow. It shows either a search
 * section or a scaffold whose body depends on build readiness and camera availability, with an
 * optional large loader. Callbacks go straight back to the view model and no local UI state is
 * kept, so each screen switch follows a state change. When everything is ready, the body is a lazy
 * list of sections, led by a pseudo-search entry unless the state is loading.
 */
package cameras.main.composition

import allcameras.AllCamerasSectionUi
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cameras.search.SearchSectionUi
import app.ui.loader.LoaderSize
import app.ui.loader.loader
import app.ui.shimmer.OrderRecordingSectionUi
import builder.cameras.ui.BuilderCamerasSectionUi
import cameras.main.CamerasMainViewModel
import cameras.main.R
import cameras2.CamerasMainState
import effects.ResumeEventHandler
import favorites.ui.FavoritesSectionUi
import org.koin.androidx.compose.getViewModel
import unnamed.PseudoSearch

@Composable
internal fun CamerasMainUi(
    viewModel: CamerasMainViewModel = getViewModel(),
) {
    ResumeEventHandler { viewModel.startSession() }

    // Collecting as state recomposes this function on every emission, which re-evaluates every
    // branch below.
    val state by viewModel.state.collectAsState()

    // While search is true, the scaffold and its body are not composed at all; the search section
    // replaces them entirely.
    if (state.search)
        SearchSectionUi {
            viewModel.clearError()
        }
    else
        CamerasMainContent(state, viewModel::markError, viewModel::navigateBack)

    // The loader is composed alongside whichever branch above was chosen, not instead of it.
    if (state.updateLoading)
        loader(size = LoaderSize.LARGE)

    // Back press closes the search section while it is shown
    BackHandler(state.search, viewModel::clearError)
}

@Composable
private fun CamerasMainBody(
    padding: PaddingValues,
    searchHidden: Boolean,
    isReady: Boolean,
    buildingReady: Boolean?,
    onSearchClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // Order matters: a null buildingReady shows the shimmer even when isReady is false, for
        // example isReady=false with buildingReady=null gives the shimmer, while isReady=true with
        // buildingReady=false gives the builder section.
        when {
            buildingReady == null -> {
                CheckBuildStatusShimmer()
            }
            !isReady -> {
                noInternet(
                    stringResource(R.string.g_rus_no_connection_title),
                    stringResource(R.string.g_rus_no_connection)
                )
            }
            // The earlier null check smart-casts buildingReady to Boolean here.
            !buildingReady -> {
                BuilderCamerasSectionUi()
            }
            else -> {
                CamerasMainList(
                    padding = padding,
                    searchHidden = searchHidden,
                    onSearchClick = onSearchClick
                )
            }
        }
    }
}

@Composable
private fun CamerasMainContent(
    bodyArgs: CamerasMainState,
    onSearchClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    Scaffold(
        contentWindowInsets = WindowInsets.statusBars,
        topBar = {
            CamerasMainTopBar(bodyArgs.title, onBackClick)
        }
    ) { padding ->
        CamerasMainBody(
            padding = padding,
            searchHidden = bodyArgs.loading,
            isReady = bodyArgs.camerasAvailability,
            buildingReady = bodyArgs.buildingReadiness,
            onSearchClick = onSearchClick
        )
    }
}

private fun LazyListScope.CamerasMainListContent(
    searchHidden: Boolean,
    onSearchClick: () -> Unit,
) {
    // Only the pseudo-search item is conditional; the other three sections are always added, in
    // this order.
    if (!searchHidden)
        item {
            PseudoSearch { onSearchClick() }
        }
    item {
        FavoritesSectionUi()
    }
    item {
        OrderRecordingSectionUi()
    }
    item {
        AllCamerasSectionUi()
    }
}

@Composable
private fun CamerasMainList(
    padding: PaddingValues,
    searchHidden: Boolean,
    onSearchClick: () -> Unit,
) {
    LazyColumn(
        modifier = Modifier.padding(padding)
    ) {
        CamerasMainListContent(searchHidden, onSearchClick)
    }
}
