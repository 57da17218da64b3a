/*
 * Draws the floor picker: FloorsUi gets a FloorsViewModel from Koin with the tag, current floor
 * and list as parameters, then shows a toolbar over a scrolling list with one selectable cell per
 * floor. Tapping a cell hands that floor to the view model's changeFloor, and the toolbar's
 * navigation icon calls popScreen.
 */
package app.floors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.floors2.FloorInfo
import app.network3.FormatUtils
import app.premise5.CharacteristicIcons
import app.premise5.CharacteristicLabels
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import cell.CommonCell
import uikit.composition.Selectable
import uikit.composition.toolBarWithTitles
import ui.theme2.AppTheme

@Composable
private fun FloorUi(
    floor: FloorInfo,
    selected: Boolean,
    onClick: (floor: FloorInfo) -> Unit
) {
    // The subtitle is the price formatted in rubles, with the formatted area appended only when
    // area is non-null.
    val subtitle = buildString {
        append(FormatUtils.formatAmountRubles(floor.price))
        floor.area?.let { area -> append("\u2022 ").append(stringResource(CharacteristicLabels.areaFormat, area)) }
    }
    // A floor with no number gets an empty title, but its cell is still shown.
    val title = floor.floor?.getFloorTitle(
        discount = floor.discount
    ) ?: AnnotatedString("")
    Selectable(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        selected = selected,
        onClick = { onClick.invoke(floor) },
        content = {
            CommonCell(
                title = title,
                subtitle = subtitle
            )
        }
    )
}

@Composable
internal fun FloorsUi(
    tag: String,
    currentFloor: FloorInfo?,
    floors: List<FloorInfo>,
) {
    // The parameters lambda is remembered per tag, current floor and list, so a new holder is
    // built only when one of them changes.
    val arguments = remember(
        tag, currentFloor, floors
    ) { { parametersOf(tag, currentFloor, floors) } }
    val viewModel = getViewModel<FloorsViewModel>(
        parameters = arguments,
    )
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            toolBarWithTitles(
                title = stringResource(CharacteristicLabels.floorsTitle),
                navigationIcon = CharacteristicIcons.navigationIcon,
                onNavigationClick = viewModel::popScreen,
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(
                horizontal = 13.dp,
                vertical = 20.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A row is selected when it equals currentFloor; with a null currentFloor, no row is
            // selected.
            items(floors) { floor ->
                FloorUi(
                    floor = floor,
                    selected = floor == currentFloor,
                    onClick = viewModel::changeFloor
                )
            }
        }
    }
}

/**
 * Builds the title from the floor number through a string format and adds a " %" mark in the
 * accent colour when the floor has a discount.
 */
@Composable
private fun Int.getFloorTitle(
    discount: Boolean
) = buildAnnotatedString {
    append(stringResource(CharacteristicLabels.floorFormat, this@getFloorTitle))
    if (discount) {
        withStyle(SpanStyle(
            color = AppTheme.colors.accent
        )) {
            append(" %")
        }
    }
}
