/*
 * Shows the all-lorratec section from the state of AllLorratecViewModel: a shimmer while loading,
 * otherwise a titled list of IntercomCell rows. Clicks go back to the view model: preview passes
 * the whole IntercomV2, open passes an id string, and the widget action is offered only when the
 * state allows opening.
 */
package app.lorratec.ui

import app.lorratec.R
import app.lorratec.presentation.AllLorratecViewModel
import theme.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.lorratec.IntercomV2
import lorratec.cell.IntercomCell
import org.koin.androidx.compose.koinViewModel

@Composable
fun AllLorratecSection(viewModel: AllLorratecViewModel = koinViewModel()) {
    // collectAsState recomposes this function on each new state; value reads the current snapshot
    // once per composition.
    val state = viewModel.state.collectAsState().value

    // Loading wins over data, so existing lorratec are hidden while isLoading is true; with
    // neither, nothing is drawn.
    when {
        state.isLoading -> AllLorratecSectionShimmer()
        // When isOpenAvailable is false, openWidget is null, so IntercomCell gets no widget click
        // handler.
        state.lorratec != null -> LorratecList(
            lorratec = state.lorratec,
            onPreviewClick = viewModel::showIntercom,
            onOpenClick = viewModel::openIntercom,
            openWidget = if (state.isOpenAvailable) {
                { id ->
                    viewModel.openIntercomById(id)
                }
            } else null
        )
    }
}


@Composable
fun LorratecList(
    lorratec: List<IntercomV2>,
    onPreviewClick: (IntercomV2) -> Unit,
    onOpenClick: (String) -> Unit,
    openWidget: ((String) -> Unit)?
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = stringResource(R.string.all_lorratec_title), style = AppTheme.typography.title)
        // Each item gets a cell in list order; a null preview or name becomes an empty string, and
        // an empty list draws only the title.
        lorratec.forEach { intercom ->
            IntercomCell(
                modifier = Modifier.fillMaxWidth(),
                intercomId = intercom.id,
                previewUrl = intercom.preview.orEmpty(),
                title = intercom.name.orEmpty(),
                subtitle = intercom.title,
                titleIconFlag = intercom.areNotificationsEnabled,
                intercomOption = intercom.openState,
                widgetFlag = intercom.isWidgetAbsent,
                onPreviewClick = { onPreviewClick(intercom) },
                onOpenClick = onOpenClick,
                onWidgetClick = openWidget
            )
        }
    }
}
