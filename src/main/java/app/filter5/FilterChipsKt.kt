/*
 * Renders a titled group of selectable filter chips, either wrapped across lines or in one
 * horizontally scrolling row. FilterChips draws the header with its show-all link, then picks the
 * layout from LayoutMode and hands the choices, selection and padding to the matching content
 * composable. Both layouts draw each choice through drawFilterChipItem, which marks it active when
 * it is in selectedChoices and dims and disables it when it is flagged disabled. When showHeader
 * is true, either layout draws five shimmer placeholders instead of the choices. The row layout
 * also reports the start of each scroll through onHeaderClicked.
 */
package app.filter5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.chips.ButtonState
import ui.chips.Chip
import uikit.composition.HorizontalSpacer
import uikit.composition.VerticalSpacer
import components.WeightSpacer
import components.spacerShimmer
import logging.Logger
import app.uikit.FilterStrings
import app.uikit.ComposeTextContainer
import ui.theme2.AppTheme

//region ItemRow

@Composable
private fun drawFilterChipItem(
    choice: FilterChipsChoice,
    selectedChoices: List<FilterChipsChoice>,
    onChoiceClicked: (FilterChipsChoice) -> Unit,
) {
    // A chip is active only if an equal object is in selectedChoices, found by a linear scan of
    // that list for each chip drawn.
    Chip(
        text = ComposeTextContainer.StringContainer(choice.label),
        chipStatus =
            if (selectedChoices.contains(choice)) {
                ButtonState.ACTIVE
            } else {
                ButtonState.NORMAL
            },
        modifier =
            Modifier
                .alpha(if (choice.disabled) 0.5f else 1f)
                .padding(
                    vertical = 4.dp
                ),
        // Disabled choices are shown but not clickable
        onClick = { onChoiceClicked(choice) }.takeIf { !choice.disabled },
        imageUrl = choice.icon,
    )
}

//endregion

//region Content

@Composable
fun FilterChips(
    title: String,
    choices: List<FilterChipsChoice>,
    selectedChoices: List<FilterChipsChoice>,
    type: LayoutMode,
    modifier: Modifier = Modifier,
    headerModifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    showHeader: Boolean = false,
    onShowAllClicked: () -> Unit,
    onChoiceClicked: (FilterChipsChoice) -> Unit,
    onHeaderClicked: () -> Unit = { }
) {
    // The header comes before either layout, and its show-all click goes to onShowAllClicked, not
    // onHeaderClicked.
    Header(title, onShowAllClicked, headerModifier)
    // The flow layout gets a 12dp gap under the header and the row an 8dp gap; only the ROW layout
    // receives onHeaderClicked.
    when(type) {
        LayoutMode.FLOW_ROW -> {
            VerticalSpacer(12.dp)
            // showHeader is passed as the showAll parameter, so a true value here replaces the
            // chips with placeholders.
            FlowRowContent(modifier, showHeader, choices, selectedChoices, onChoiceClicked, contentPadding = contentPadding)
        }
        LayoutMode.ROW -> {
            VerticalSpacer(8.dp)
            RowContent(modifier, showHeader, choices, selectedChoices, onChoiceClicked, onHeaderClicked, contentPadding = contentPadding)
        }
    }
}

// endregion

// region Header

@Composable
private fun Header(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(title, color = AppTheme.colors.primary, style = AppTheme.typography.headline)
        HorizontalSpacer(8.dp)
        WeightSpacer()
        // The show-all label is centered vertically while the title stays top aligned, and only
        // the label reacts to clicks.
        Text(
            text = stringResource(FilterStrings.showAll),
            color = AppTheme.colors.secondary,
            style = AppTheme.typography.label,
            modifier =
                Modifier
                    .align(Alignment.CenterVertically)
                    .clickable {
                        onClick()
                    },
        )
    }
}

// endregion

// region FlowRow

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FlowRowContent(
    modifier: Modifier = Modifier,
    showAll: Boolean,
    choices: List<FilterChipsChoice>,
    selectedChoices: List<FilterChipsChoice>,
    onChoiceClicked: (FilterChipsChoice) -> Unit,
    contentPadding: PaddingValues
) {
        // The fixed 4dp vertical padding is applied outside the caller's contentPadding. No
        // vertical arrangement is set, so the gap between wrapped lines comes only from each
        // chip's own 4dp vertical padding.
        FlowRow(
            modifier
                .padding(vertical = 4.dp)
                .padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (showAll) {
                // Placeholders while the choices are not available
                repeat(5) {
                    spacerShimmer(
                        Modifier
                            .padding(vertical = 4.dp),
                        height = 30.dp,
                        width = 70.dp,
                        shape = CircleShape,
                    )
                }
            } else {
                // Every choice is composed at once here, unlike the row layout, which composes
                // only the chips near the visible area.
                choices.forEach { choice ->
                    drawFilterChipItem(choice, selectedChoices, onChoiceClicked)
                }
            }
        }
}

// endregion

// region Impl RowContent

@Composable
private fun RowContent(
    modifier: Modifier = Modifier,
    showAll: Boolean,
    choices: List<FilterChipsChoice>,
    selectedChoices: List<FilterChipsChoice>,
    onChoiceClicked: (FilterChipsChoice) -> Unit,
    onHeaderClicked: () -> Unit,
    contentPadding: PaddingValues
) {
    // The state is remembered across recompositions, so the scroll position and isScrollInProgress
    // persist between them.
    val lazyListState = rememberLazyListState()
    // isScrollInProgress is read during composition, so this block runs again each time scrolling
    // starts or stops. onHeaderClicked runs once each time a scroll starts.
    LaunchedEffect(lazyListState.isScrollInProgress) {
        if (lazyListState.isScrollInProgress) {
            onHeaderClicked()
        }
        else {
            // This branch also runs once on first composition, because the key starts as false.
            Logger.log("Filters chips row awaiting for user interactions")
        }
    }

    // contentPadding is applied as content padding, so the first and last chips can scroll into
    // the padded area instead of being clipped at its edge.
    LazyRow(
        modifier = modifier,
        state = lazyListState,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The five placeholders are added as separate items without keys.
        if (showAll) {
            (1..5).forEach { _ ->
                item {
                    spacerShimmer(
                        Modifier
                            .padding(vertical = 4.dp),
                        height = 30.dp,
                        width = 70.dp,
                        shape = CircleShape,
                    )
                }
            }
        } else {
            // No key is given, so items are tracked by position, and a chip's remembered state
            // stays at its index when the choices list is reordered.
            items(choices) { choice ->
                drawFilterChipItem(choice, selectedChoices, onChoiceClicked)
            }
        }
    }
}

//endregion
