/*
 * Shows the project description section from the screen view model's UI state. showSection
 * collects that state and picks one of three cases: the shimmer while loading, the content once
 * data is present, or an error log with nothing drawn when neither holds. showContent shows an
 * optional title above the description text taken from HTML.
 */
package projectinfo.description

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.detail.ResourceIdsB
import app.network3.FormatUtils.fromHtml
import app.project2.DescriptionData
import app.viewmodel2.ScreenViewModel
import androidx.compose.material3.Text
import logging.Logger2
import org.koin.androidx.compose.getViewModel
import ui.theme2.AppTheme

@Composable
private fun showContent(
    state: DescriptionData,
) {

    Column(
        modifier =
            Modifier
                .padding(
                    horizontal = dimensionResource(id = ResourceIdsB.firstResourceId),
                    vertical = 20.dp,
                )
                .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty title is skipped entirely, so spacedBy adds no 16 dp gap above the text.
        if (state.title.isNotEmpty()) {
            Text(
                text = state.title,
                color = AppTheme.colors.titleText,
                style = AppTheme.typography.title,
            )
        }

        Text(
            text = state.text.fromHtml().toString().trim(),
            color = AppTheme.colors.bodyText,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
internal fun showSection(
    viewModel: ScreenViewModel = getViewModel(),
) {

    when (val state = viewModel.uiState.collectAsState().value) {
        else -> {
            val data = state.data

            // Loading is checked first, so the shimmer shows even when data is also present.
            if (state.loading) {
                showShimmer()
            } else if (data != null) {
                showContent(data)
            } else {
                Logger2.error("Incorrect description section state: $state")
            }
        }
    }
}
