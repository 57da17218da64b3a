/*
 * Shows the intercom section from the view model's state: a shimmer placeholder from
 * AllLorratecShimmerKt while loading, and otherwise a titled list of intercom cells. Taps on a
 * cell and open actions go back to the view model through method references, so the view model
 * owns all the actions.
 */
package app.lorratec.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lorratec.cell.IntercomCell
import lorratec.LorratecViewModel
import app.premises.StringIds
import com.beldevia.data.model.domain.lorratec.IntercomV2
import org.koin.androidx.compose.getViewModel
import ui.theme2.AppTheme

@Composable
fun AllLorratecSection(
    viewModel: LorratecViewModel = getViewModel()
) {

    // collectAsState makes this composable recompose whenever the view model emits a new state.
    val state = viewModel.state.collectAsState().value

    if (state.isLoading) {
        AllLorratecSectionShimmer()
    }else{
        val lorratec = state.data

        // When loading has finished but data is null, nothing is drawn, not even the title.
        if (lorratec != null) {
            LorratecList(
                list = lorratec,
                onIntercomClick = viewModel::showIntercom,
                onOpenClick = viewModel::openIntercom
            )
        }
    }
}

@Composable
private fun LorratecList(
    list: List<IntercomV2>,
    onIntercomClick: (IntercomV2) -> Unit,
    onOpenClick: (String) -> Unit
) {
    // Uses the same 16.dp spacing as the shimmer column, so the layout keeps its rhythm when
    // loading ends.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = stringResource(StringIds.lorratec_list_title),
            style = AppTheme.typography.title,
        )

        // A plain Column composes every cell at once; an empty list leaves only the title. Null
        // preview and name become empty strings, and onOpenClick is passed through as is, so the
        // cell supplies its String argument.
        list.forEach { intercom ->
            IntercomCell(
                Modifier.fillMaxWidth(),
                intercom.id,
                intercom.preview ?: "",
                intercom.name ?: "",
                intercom.title,
                intercom.areNotificationsEnabled,
                intercom.openState,
                { onIntercomClick(intercom) },
                onOpenClick
            )
        }
    }
}
