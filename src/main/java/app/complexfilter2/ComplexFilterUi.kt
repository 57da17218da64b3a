/*
 * Renders a full-screen multi-select filter with a toolbar, a scrollable list of checkbox rows and
 * a bottom bar holding reset and apply buttons. ComplexFilterUi gets its view model from Koin,
 * built from the screen's tag, project id and initial selection. It collects the view model's
 * state and picks what to show: a shimmer while loading, the item list when data exists, or an
 * error log otherwise. Row clicks send the item's id to toggleItem, and the buttons call
 * clearSelection and submitSelection, so the view model owns all selection state.
 */
package app.complexfilter2

import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.TextButton
import app.complexfilter.ComplexFilterViewModel
import app.complexfilter.ComplexFilterIcons
import app.complexfilter.ComplexFilterStrings
import app.filter2.ComplexFilterItem
import app.logging.Logger2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import uikit.composition.Toolbar2
import stack.BottomStack
import ui.checkbox.CheckboxAndAvatarWithBackground
import ui.checkbox.ImageSource
import ui.theme2.AppTheme

/**
 * The row title joins name and count, so an item named "Red" with count 3 shows "Red (3)". A click
 * sends only item.id, so the caller tracks selection by id. The SVG icon is given
 * ComplexFilterIcons.errorIcon as its error icon.
 */
@Composable
private fun ComplexFilterItemUi(
    item: ComplexFilterItem,
    selected: Boolean,
    isLast: Boolean,
    onItemClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CheckboxAndAvatarWithBackground(
            title = "${item.name} (${item.count})",
            image = ImageSource.Svg(
                svgContent = item.icon,
                errorIconRes = ComplexFilterIcons.errorIcon
            ),
            checked = selected,
            onClick = { onItemClick(item.id) }
        )

        // Separator between items, omitted after the last one
        if (!isLast) {
            ComplexFilterDivider()
        }
    }
}

/**
 * Only the reset button takes the enabled flag. The apply button gets no enabled argument, so it
 * keeps TextButton's default.
 */
@Composable
private fun ComplexFilterButtons(
    enabled: Boolean,
    onReset: () -> Unit,
    onApply: () -> Unit
) {
    BottomStack(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        TextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(ComplexFilterStrings.reset),
            padding = PaddingValues(0.dp),
            size = ButtonSize.LARGE,
            style = ButtonStyle.TERTIARY,
            enabled = enabled,
            doOnClick = onReset
        )

        TextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(ComplexFilterStrings.apply),
            padding = PaddingValues(0.dp),
            size = ButtonSize.LARGE,
            style = ButtonStyle.PRIMARY,
            doOnClick = onApply
        )
    }
}

/**
 * Each row is marked as last by comparing its index with lastIndex. With 3 items, only index 2 is
 * drawn without a divider; an empty list draws no rows.
 */
@Composable
private fun ComplexFilterContent(
    padding: PaddingValues,
    items: List<ComplexFilterItem>,
    selectedIds: Set<String>,
    onItemClick: (String) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 20.dp)
    ) {
        itemsIndexed(items) { index, item ->
            ComplexFilterItemUi(
                item = item,
                selected = selectedIds.contains(item.id),
                onItemClick = onItemClick,
                isLast = items.lastIndex == index
            )
        }
    }
}

/**
 * The default view model receives its parameters in the order tag, projectId, initSelectedItems,
 * and the Koin definition must expect that order. Passing a viewModel explicitly means these three
 * arguments go unused.
 */
@Composable
fun ComplexFilterUi(
    tag: String,
    projectId: String,
    initSelectedItems: Set<String>,
    viewModel: ComplexFilterViewModel = koinViewModel<ComplexFilterViewModel>(
        parameters = {
            parametersOf(tag, projectId, initSelectedItems)
        }
    ),
) {
    // collectAsState makes the screen recompose on each new state, and the current value is read
    // once per composition.
    val state = viewModel.state.collectAsState().value

    // The bottom bar enables reset only while at least one item is selected.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            Toolbar2(
                title = null,
                subtitle = stringResource(ComplexFilterStrings.title),
                subtitleStyle = AppTheme.typography.title.copy(color = AppTheme.colors.primary),
                navigationIcon = ComplexFilterIcons.navigationIcon,
                onNavigationClick = viewModel::goBack,
                backgroundColor = AppTheme.colors.background
            )
        },
        bottomBar = {
            val enabled = state.selectedItems.isNotEmpty()
            ComplexFilterButtons(
                enabled = enabled,
                onReset = viewModel::clearSelection,
                onApply = viewModel::submitSelection
            )
        },
    ) { padding ->
        when {
            // Loading is checked first, so any data already present stays hidden behind the
            // shimmer until loading ends.
            state.loading -> ComplexFilterShimmer(padding)
            state.data.isNotEmpty() -> ComplexFilterContent(
                padding,
                state.data,
                state.selectedItems,
                viewModel::toggleItem
            )

            else -> {
                // Reached when not loading and data is empty. The body then shows nothing and the
                // whole state is logged, again on each recomposition while this state holds.
                Logger2.error("Unexpected state of complex filter screen: $state")
            }
        }
    }
}
