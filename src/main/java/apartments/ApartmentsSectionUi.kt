/*
 * Renders the apartments block as a header above a horizontal row of buttons built from the view
 * model's state. The view model comes from Koin, and its button list is collected as Compose
 * state. Scrolling the row calls refresh. A header click opens the catalog with no section, while
 * each button opens it with its own list index as the section.
 */
package apartments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import melsatix.ui.ButtonUi
import melsatix.ui.ButtonsHeader
import logging.Logger2
import org.koin.androidx.compose.koinViewModel
import resources.ButtonsHeaderTitle
import uikit.composition.VerticalSpacer

@Composable
fun ApartmentsUi() {
    val viewModel = koinViewModel<ApartmentsViewModel>()
    // Reading value here recomposes this function on every state emission, though only the buttons
    // list is used.
    val apartments = viewModel.state.collectAsState().value.buttons

    val listState = rememberLazyListState()

    // Checked each time the scroll state changes; the listener is only notified once the list state reports it
    LaunchedEffect(listState.isScrollInProgress) {
        // On first composition this is false, so the log line runs before any scroll, and again
        // each time a scroll ends.
        if (listState.isScrollInProgress) {
            // This runs once each time scrolling starts, not on every recomposition.
            viewModel.refresh()
        } else {
            Logger2.log("Apartments list is awaiting for user interaction")
        }
    }

    Column(
        modifier = Modifier.padding(
            vertical = 20.dp
        )
    ) {
        // Calls openPremiseCatalog with its default null section, so no section filter is posted.
        ButtonsHeader(
            titleRes = ButtonsHeaderTitle.apartments,
            onClick = {
                viewModel.openPremiseCatalog()
            }
        )
        VerticalSpacer(12.dp)
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            addApartmentItems(apartments, viewModel)
        }
    }
}

private fun LazyListScope.addApartmentItems(
    apartments: List<ApartmentsButtonData>,
    viewModel: ApartmentsViewModel,
) {
    // The index is the item's position in the current list, not an id from the data, so reordering
    // the list changes which section a button opens.
    itemsIndexed(apartments) { index, item ->
        ButtonUi(
            iconRes = item.iconRes,
            text = item.text,
            onButtonClicked = remember<() -> Unit> {
                {
                    // For example, the third button has index 2 and opens section "2".
                    val section = index.toString()
                    viewModel.openPremiseCatalog(section)
                }
            },
        )
    }
}
