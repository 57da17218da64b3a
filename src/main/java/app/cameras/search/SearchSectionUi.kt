/*
 * Builds a camera search screen. SearchSectionUi collects the view model's state and holds the
 * query text, then hands both to a top bar and to a content area inside a Scaffold. The bar edits
 * the shared query and asks for focus once on entry. The content shows a loader while loading;
 * otherwise, if cameras are loaded, it filters them by name against the query on each
 * recomposition. Taps on a cell and on its favorite toggle are sent back to the view model's
 * openCameraPreview and updateCameraState.
 */
package app.cameras.search

import allcameras.CenteredLoader
import app.camera.preview.CameraPreviewViewModel
import app.cameras.R
import app.uikit.camera.cameraCellWithFavorite
import cameras.main.composition.EmptySearchResult
import com.beldevia.data.model.domain.cameras.CameraPreview
import logging.Logger2
import uikit.composition.SearchField
import uikit.composition.WidthSpacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import previewstate.CameraPreviewState
import ui.theme2.AppTheme

@Composable
fun SearchSectionUi(
    viewModel: CameraPreviewViewModel = koinViewModel(),
    onCloseClicked: () -> Unit,
) {
    // Reading the flow through collectAsState makes this composable recompose on every new state
    // the view model emits.
    val state = viewModel.stateFlow.collectAsState().value
    // One MutableState instance is passed to both the bar and the content, so typing in the field
    // recomposes the filtered list. It is remembered for this composition and starts as empty
    // text.
    val searchText = remember { mutableStateOf(TextFieldValue("")) }
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            SearchBar(searchText, onCloseClicked)
        },
        content = { padding ->
            SearchSectionContent(
                padding, searchText, state,
                onPreviewClick = viewModel::openCameraPreview,
                onFavoriteClick = viewModel::updateCameraState,
            )
        }
    )
}

@Composable
private fun SearchBar(
    searchText: MutableState<TextFieldValue>,
    onCloseClicked: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    Row(
        modifier = Modifier
            .padding(
                horizontal = 20.dp,
                vertical = 12.dp
            )
            .windowInsetsPadding(AppBarDefaults.topAppBarWindowInsets),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SearchField(
            searchText,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
        )
        WidthSpacer(12.dp)
        Text(
            text = stringResource(R.string.search_cancel),
            modifier = Modifier.clickable { onCloseClicked() },
            color = AppTheme.colors.accentText,
            style = AppTheme.typography.action
        )
    }
    // The Unit key runs this block once, when the bar first enters composition. Effects run after
    // composition is applied, so the FocusRequester is already attached to the field when focus is
    // requested and the keyboard can open at once.
    LaunchedEffect(Unit, block = {
        focusRequester.requestFocus()
    })
}

@Composable
private fun SearchCameraItem(
    preview: CameraPreview,
    onPreviewClick: (CameraPreview) -> Unit,
    onFavoriteClick: (Int, Boolean) -> Unit,
) {
    // Both callbacks are remembered with preview as the key, so the lambdas keep their identity
    // while the same preview object is shown. A new preview value, such as one with a changed
    // favorite flag, creates new lambdas. The favorite callback receives the id and the flag as it
    // stands in that preview.
    cameraCellWithFavorite(
        previewUrl = preview.preview,
        title = preview.name,
        subtitle = preview.technicalName,
        isFavorite = preview.isFavorite,
        onPreviewClick = remember(preview) { { onPreviewClick(preview) } },
        onFavoriteClick = remember(preview) { { onFavoriteClick(preview.id, preview.isFavorite) } }
    )
}

@Composable
private fun SearchList(
    list: List<CameraPreview>,
    onPreviewClick: (CameraPreview) -> Unit,
    onFavoriteClick: (Int, Boolean) -> Unit,
) {
    LazyColumn(
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        content = {
            items(list) { preview ->
                SearchCameraItem(preview, onPreviewClick, onFavoriteClick)
            }
        }
    )
}

@Composable
private fun SearchResult(
    searchText: MutableState<TextFieldValue>,
    list: List<CameraPreview>,
    onPreviewClick: (CameraPreview) -> Unit,
    onFavoriteClick: (Int, Boolean) -> Unit,
) {
    // Matching is a case-insensitive substring test on the name only. For example, the query
    // "Gate" becomes "gate" and matches "North Gate". An empty query matches every camera, because
    // contains("") is true.
    val query = searchText.value.text.lowercase()
    val filteredList = list.filter { camera ->
        camera.name.lowercase().contains(query)
    }
    // The empty-result message appears only when cameras exist but none match the current query.
    if (filteredList.isEmpty()) {
        EmptySearchResult(
            title = stringResource(R.string.empty_search_camera_title),
            message = stringResource(R.string.empty_search_camera_desc),
        )
    } else {
        SearchList(filteredList, onPreviewClick, onFavoriteClick)
    }
}

@Composable
private fun SearchSectionContent(
    padding: PaddingValues,
    searchText: MutableState<TextFieldValue>,
    state: CameraPreviewState,
    onPreviewClick: (CameraPreview) -> Unit,
    onFavoriteClick: (Int, Boolean) -> Unit,
) {
    // The Scaffold padding keeps the content clear of the top bar and the system bars.
    Box(Modifier.padding(padding)) {
        when {
            // Loading wins over any cameras already in the state. When loading has ended with no
            // cameras, the box stays empty and the state is only written to the log, each time
            // this branch recomposes.
            state.isLoading -> CenteredLoader()
            state.cameras.isNotEmpty() -> SearchResult(
                searchText, state.cameras,
                onPreviewClick, onFavoriteClick
            )

            else -> Logger2.log("Unexpected state of search section: $state")
        }
    }
}
