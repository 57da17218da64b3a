/*
 * A Compose screen for picking a date and then a time slot, where each option shows a pluralized
 * item count. SelectDateUi collects the view model's state and passes it down through a Scaffold.
 * The close icon calls dismiss, the apply button calls confirmSelection, and the grid sends date
 * and time taps to selectDate and selectTime. The composables keep no selection state of their
 * own, so a tap only changes the screen once the view model emits new SelectedDatesState. Time
 * cells appear only after at least one date is marked selected.
 */
package app.obvabex.dateselect

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.textButtonWithBadge
import com.beldevia.data.model.domain.issuing_keys.DateItem
import com.beldevia.data.model.domain.issuing_keys.TimeItem
import dateselect.R
import dateselect.presentation.DateSelectViewModel
import stack.BottomStack
import dateselect.state.SelectedDatesState
import ui.theme2.AppTheme
import theme.appShapes
import uikit.composition.VerticalSpacer
import uikit.composition.toolBarWithTitles

@Composable
internal fun SelectDateUi(viewModel: DateSelectViewModel) {

    // Collection pauses while the lifecycle is below STARTED, and reading value here recomposes
    // the screen on every emitted state.
    val state = viewModel.state.collectAsStateWithLifecycle().value

    // The padding the Scaffold passes to content covers the bar heights and system-bar insets, and
    // is forwarded so the grid is not hidden behind them.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = { TopBar(viewModel) },
        bottomBar = { BottomBar(state, viewModel) },
        content = { ContentWithPadding(state, viewModel, it) }
    )
}

@Composable
private fun TopBar(component: DateSelectViewModel) =
    toolBarWithTitles(
        title = stringResource(R.string.select_date_title),
        startIcon = R.drawable.ic_close,
        onStartClick = component::dismiss,
    )

@Composable
private fun BottomBar(
    state: SelectedDatesState,
    component: DateSelectViewModel,
) {
    BottomStack(modifier = Modifier.padding(20.dp)) {
        BottomButton(
            state = state,
            component = component,
        )
    }
}

@Composable
private fun BottomButton(
    state: SelectedDatesState,
    component: DateSelectViewModel,
) {
    // The apply button stays disabled while state.hasSelection is false, so confirmSelection
    // cannot be triggered from here until then.
    textButtonWithBadge(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.apply),
        size = ButtonSize.LARGE,
        style = ButtonStyle.PRIMARY,
        enabled = state.hasSelection,
        onClick = component::confirmSelection,
    )
}

@Composable
private fun ContentWithPadding(
    state: SelectedDatesState,
    component: DateSelectViewModel,
    paddings: PaddingValues,
) {
    Content(
        paddings = paddings,
        state = state,
        onDateClick = component::selectDate,
        onTimeClick = component::selectTime,
    )
}

@Composable
private fun Content(
    paddings: PaddingValues,
    state: SelectedDatesState,
    onDateClick: (DateItem) -> Unit,
    onTimeClick: (TimeItem) -> Unit,
) {
    VerticalSpacer(10.dp)

    // Both paddings add up: 20dp on each side comes first, then the Scaffold padding is applied
    // inside it.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(paddings),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        GridContent(state, onDateClick, onTimeClick)
    }
}

private fun LazyGridScope.GridContent(
    state: SelectedDatesState,
    onDateClick: (DateItem) -> Unit,
    onTimeClick: (TimeItem) -> Unit,
) {
    // The span lambda makes this item take all three columns, so the date cells always begin on a
    // fresh row.
    item(span = { DatesHeader() }) {}
    // Each date takes one column, so 7 dates fill rows of 3, 3 and 1.
    items(state.dates) { DateItemComponent(item = it, onClick = onDateClick) }

    // Time slots are shown only once a date has been picked
    if (state.dates.any { it.isSelected }) {
        // The full-width item starts the time cells on a new row even when the last date row is
        // partial; with 4 dates, the fourth sits alone and the times begin at column one below it.
        item(span = { TimesHeader() }) {}
        items(state.times) { TimeItemComponent(item = it, onClick = onTimeClick) }
    }
}

/**
 * The value 3 must match GridCells.Fixed(3) in Content, or these rows will no longer span the grid
 * exactly.
 */
private fun LazyGridItemSpanScope.DatesHeader() = GridItemSpan(3)

private fun LazyGridItemSpanScope.TimesHeader() = GridItemSpan(3)

@Composable
private fun DateItemComponent(
    modifier: Modifier = Modifier,
    item: DateItem,
    onClick: (DateItem) -> Unit,
) = SelectableItem(
    modifier = modifier,
    isTime = false,
    name = item.dateName,
    timeName = null,
    count = item.count,
    selected = item.isSelected,
    onClick = { onClick(item) },
)

/**
 * Time cells pass null for name and set timeName, and SelectableItem picks between them using
 * isTime.
 */
@Composable
private fun TimeItemComponent(
    modifier: Modifier = Modifier,
    item: TimeItem,
    onClick: (TimeItem) -> Unit,
) = SelectableItem(
    modifier = modifier,
    isTime = true,
    name = null,
    timeName = item.timeName,
    count = item.count,
    selected = item.isSelected,
    onClick = { onClick(item) },
)

@Composable
private fun SelectableItem(
    modifier: Modifier = Modifier,
    isTime: Boolean,
    name: String?,
    timeName: String?,
    count: Int,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val contentColor = when {
        selected -> AppTheme.colors.onPrimary
        else -> AppTheme.colors.textPrimary
    }

    val containerColor = when {
        selected -> AppTheme.colors.primary
        else -> AppTheme.colors.backgroundSecondary
    }

    // Because clickable comes after padding, only the area inside the 8dp vertical padding
    // responds to taps, while the background colors the whole cell.
    Column(
        modifier = modifier
            .background(color = containerColor, shape = appShapes.sheetShape.medium)
            .padding(vertical = 8.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // If the field chosen by isTime is null, toString shows the text "null".
        Text(
            text = (if (isTime) timeName else name).toString(),
            color = contentColor,
            style = AppTheme.typography.body
        )
        // count is used both to pick the plural form and to fill in the number, so with count 1 an
        // English locale uses the "one" form showing 1.
        Text(
            text = pluralStringResource(R.plurals.items_count, count, count),
            color = contentColor,
            style = AppTheme.typography.caption
        )
    }
}
