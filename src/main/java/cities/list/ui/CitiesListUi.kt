/*
 * Renders a selectable city list from a view model built with the parent id and force-select flag.
 * The view model's uiState is collected each composition, and each city becomes a row whose click
 * hands the whole city back; closing the screen calls onConfirm. While loading, rows become a
 * shimmering 32dp placeholder instead of a full-width 48dp cell.
 */
package cities.list.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.city.City
import uikit.composition.Selectable
import uikit.composition.customShimmer
import app.zenririx.addListItems
import app.zenririx.listScreen
import theme.themeShapes
import cell.CommonCell
import citieslist.CitiesListViewModel
import citieslist.R
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun CitiesListUi(
    parentId: String?,
    forceSelect: Boolean
) {
    // Koin receives the parameters in this order, parentId then forceSelect, so the view model's
    // expected order must match.
    val viewModel = getViewModel<CitiesListViewModel>(
        parameters = { parametersOf(parentId, forceSelect) }
    )
    // Reading value subscribes this composable, so each new state recomposes the list.
    val uiState = viewModel.uiState.collectAsState().value
    listScreen(
        title = R.string.cities_list_title,
        onCloseClicked = { viewModel.onConfirm() },
        lazyListContent = {
            addListItems(uiState.cities) { city ->
                SelectableCityListItem(
                    city = city,
                    isLoading = uiState.isLoading,
                    // The clicked id is not needed; the whole city is handed over
                    onCityClicked = { id -> viewModel.onCityClicked(city) }
                )
            }
        }
    )
}

@Composable
private fun SelectableCityListItem(
    city: City,
    isLoading: Boolean,
    onCityClicked: (String) -> Unit
) {
    Selectable(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        selected = city.isSelected,
        onClick = { onCityClicked(city.id) }
    ) {
        // isLoading chooses the modifier and also enables the shimmer, so shimmer only ever
        // applies in the loading branch.
        CommonCell(
            modifier = if (isLoading) Modifier.padding(
                vertical = 8.dp
            ).height(32.dp).customShimmer(
                enabled = isLoading,
                brush = themeShapes.sheetShape.shimmer
            ) else Modifier.fillMaxWidth().height(48.dp),
            title = city.name
        )
    }
}
