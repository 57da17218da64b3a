/*
 * Draws a vertical, scrollable level picker for a map's indoor control model. IndoorComposable
 * keeps one IndoorControlModel per map, collects its level names and active index, reverses the
 * names for display, and maps every index back before writing to the model. IndoorLevels shows at
 * most five rows in a clipped box and works out which rows are fully in view. It then overlays
 * IndoorLevelsFader gradients on edges that hide more rows, and scrolls so a newly active level is
 * not left at or past an edge. IndoorLevel draws one clickable row with an optional marker dot.
 */
package ru.dgis.sdk.compose.map.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min
import ru.dgis.sdk.LevelId
import ru.dgis.sdk.compose.map.internal.collectAsState
import ru.dgis.sdk.map.IndoorControlModel
import ru.dgis.sdk.map.Map

@Composable
public fun IndoorComposable(
    map: Map,
    markedLevels: Set<LevelId> = setOf(),
    colors: IndoorComposableColors = IndoorComposableDefaults.colors(),
) {
    // Keyed on map, so a new map gets a new model, while recompositions with the same map reuse
    // the existing one.
    val model = remember(map) { IndoorControlModel(map) }
    val levelNames by model.levelNamesChannel.collectAsState(model)
    // Display order is the reverse of the model's, so display index i is model index lastIndex -
    // i. For example, with 4 levels, model index 0 shows at row 3. The same conversion is applied
    // in both directions below.
    val filteredLevelNames = remember(levelNames) { levelNames.reversed() }
    val activeLevelIndex by model.activeLevelIndexChannel.collectAsState(model)

    // Sent again whenever the marked set or the model changes.
    LaunchedEffect(model, markedLevels) { model.setMarkedLevels(markedLevels) }

    // Nothing is drawn until the model reports an active index.
    activeLevelIndex?.let { index ->
        IndoorLevels(
            activeLevelIndex = filteredLevelNames.lastIndex - index.toInt(),
            levelNames = filteredLevelNames,
            activeLevelIndexChanged = { model.activeLevelIndex = (filteredLevelNames.lastIndex - it).toLong() },
            isLevelMarked = { model.isLevelMarked(filteredLevelNames.lastIndex - it) },
            colors = colors,
        )
    }
}

@Composable
private fun IndoorLevels(
    activeLevelIndex: Int,
    levelNames: List<String>,
    colors: IndoorComposableColors,
    isLevelMarked: (Int) -> Boolean,
    activeLevelIndexChanged: (Int) -> Unit,
) {
    // An empty list would give a zero-height box, so nothing is drawn.
    if (levelNames.isEmpty()) return

    val listState = rememberLazyListState()

    // Caps the box height at MaxVisibleLevels rows. With 3 levels the box is 3 rows (120dp) tall.
    val maxVisibleLevels = min(levelNames.size, MaxVisibleLevels)

    val visibleLevelIndexes by remember(maxVisibleLevels) {
        derivedStateOf {
            // A nonzero scroll offset means the first visible item is partly cut off, so the range
            // starts one row later and ends one row earlier. Example: index 3 with offset 12 and 5
            // rows gives (4, 7), while offset 0 gives (3, 7).
            val isFirstItemFullyVisible = listState.firstVisibleItemScrollOffset > 0

            val firstVisibleIndex = listState.firstVisibleItemIndex
                .plus((if (isFirstItemFullyVisible) 1 else 0))

            val lastVisibleIndex = max(
                a = 0,
                b = firstVisibleIndex
                    .plus(maxVisibleLevels)
                    .minus(1)
                    .minus((if (isFirstItemFullyVisible) 1 else 0)),
            )

            return@derivedStateOf Pair(firstVisibleIndex, lastVisibleIndex)
        }
    }

    Box(
        modifier = Modifier
            .width(LevelItemWidth)
            .height(LevelItemHeight.times(maxVisibleLevels))
            .clip(RoundedCornerShape(CornerRadius))
            .background(color = colors.containerBackgroundColor),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(
            state = listState,
        ) {
            itemsIndexed(levelNames) { index, name ->
                IndoorLevel(
                    name = name,
                    selected = index == activeLevelIndex,
                    marked = isLevelMarked(index),
                    colors = colors,
                    onSelected = { activeLevelIndexChanged(index) }
                )
            }
        }

        // Fades the top row when rows exist above the visible range, and the bottom row when rows
        // exist below it.
        IndoorLevelsFader(
            firstFaded = visibleLevelIndexes.first > 0,
            lastFaded = visibleLevelIndexes.second < levelNames.size - 1,
            colors
        )
    }

    // Scrolls the list so that the active level stays inside the visible range.
    LaunchedEffect(key1 = activeLevelIndex) {
        // Reads the range as it is when the active index changes. An active row at or above the
        // first visible one scrolls so that one row sits above it. For example, active 3 with a
        // range starting at 4 scrolls to 2, and active 0 clamps to 0.
        if (activeLevelIndex <= visibleLevelIndexes.first) {
            val index = max(a = 0, b = activeLevelIndex.minus(1))
            listState.scrollToItem(index)
        } else if (activeLevelIndex >= visibleLevelIndexes.second) {
            // With 5 rows, 10 levels and active level 7 this scrolls to min(5, 7 - 5 + 2) = 4.
            val index = min(a = levelNames.size.minus(maxVisibleLevels), b = activeLevelIndex.minus(maxVisibleLevels).plus(2))
            listState.scrollToItem(index)
        }
    }
}

@Composable
private fun IndoorLevelsFader(
    firstFaded: Boolean,
    lastFaded: Boolean,
    colors: IndoorComposableColors,
) {
    // Fills the parent box and lies over the list, with each strip one row tall.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        if (firstFaded) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LevelItemHeight)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                colors.containerBackgroundColor,
                                Color.Transparent,
                            ),
                        ),
                    )
                    .align(Alignment.TopStart)
            )
        }
        if (lastFaded) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LevelItemHeight)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                colors.containerBackgroundColor,
                            ),
                        ),
                    )
                    .align(Alignment.BottomStart)
            )
        }
    }
}

@Composable
private fun IndoorLevel(name: String, selected: Boolean, marked: Boolean, colors: IndoorComposableColors, onSelected: () -> Unit) {
    // A click anywhere on the row selects it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(LevelItemHeight)
            .background(if (selected) colors.selectedItemBackgroundColor else colors.itemBackgroundColor)
            .clickable { onSelected() },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            name, color = if (selected) colors.selectedItemTextColor else colors.itemTextColor,
        )
        // The marker is an 8dp dot in the top-right corner, inset by 5dp.
        if (marked) {
            Box(
                modifier = Modifier
                    .padding(5.dp)
                    .size(LevelMarkerSize)
                    .background(
                        color = colors.markedItemBackgroundColor,
                        shape = CircleShape
                    )
                    .align(Alignment.TopEnd)
            )
        }
    }
}

private val CornerRadius = 8.dp

private val LevelMarkerSize = 8.dp

private val LevelItemWidth = 44.dp

/**
 * Shared by the rows, the fader strips and the box height.
 */
private val LevelItemHeight = 40.dp

private const val MaxVisibleLevels = 5
