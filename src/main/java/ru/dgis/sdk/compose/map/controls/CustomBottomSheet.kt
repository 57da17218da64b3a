/*
 * Draws a bottom sheet over transparent content, optionally with a tinted fader behind it, and
 * reports how far the sheet is pulled open. rememberCustomBottomSheetState builds a scaffold state
 * that starts partially expanded and has no hidden state. CustomBottomSheet writes the container
 * height during layout and the sheet content height on resize into shared Compose state. A
 * LaunchedEffect then turns each new sheet offset into a CustomBottomSheetVisibility through
 * calculateVisibility. Each non-null result sets the fader alpha and goes to onVisibilityChanged.
 */
package ru.dgis.sdk.compose.map.controls

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.round
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberCustomBottomSheetState(): CustomBottomSheetState {
    val density = LocalDensity.current
    // The SheetState is created once and kept across recompositions, so the density it holds is
    // the one from the first composition; confirmValueChange accepts every transition.
    val sheetState by remember {
        mutableStateOf(
            SheetState(
                skipPartiallyExpanded = false,
                density = density,
                initialValue = SheetValue.PartiallyExpanded,
                confirmValueChange = { true },
                skipHiddenState = true
            )
        )
    }
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    // Keyed on scaffoldState, so a new wrapper is made only when the scaffold state object
    // changes.
    return remember(scaffoldState) { CustomBottomSheetState(scaffoldState) }
}

@Composable
private fun Fader(
    fade: Float,
    color: Color,
    onClickListener: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .alpha(fade)
            .background(color)
            .then(
                if (fade > 0) {
                    Modifier.pointerInput(Unit) {
                        detectTapGestures(onTap = { onClickListener.invoke() })
                    }
                } else {
                    Modifier
                }
            )
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomBottomSheet(
    state: CustomBottomSheetState = rememberCustomBottomSheetState(),
    onVisibilityChanged: (CustomBottomSheetVisibility) -> Unit,
    sheetPeekHeight: Dp,
    fadeColor: Color?,
    landscapeHorizontalPadding: Dp,
    sheetContent: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    val coroutineScope = rememberCoroutineScope()

    var sheetHeight by remember { mutableIntStateOf(0) }
    var containerHeight by remember { mutableIntStateOf(0) }
    var expandProgress by remember { mutableFloatStateOf(0f) }

    // With a null fadeColor no fader is drawn; with one, tapping it settles the sheet back to its
    // peek height.
    fadeColor?.let {
        Fader(
            expandProgress,
            it,
            onClickListener = {
                coroutineScope.launch {
                    state.scaffoldState.bottomSheetState.partialExpand()
                }
            }
        )
    }

    Box(
        modifier = Modifier
            .layout { measurable, constraints ->
                val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                val horizontalPaddingPx = with(density) { landscapeHorizontalPadding.toPx().toInt() }

                // In landscape the sheet gets half the width minus padding on both sides, e.g.
                // maxWidth 2000 px and 16 dp at density 2 (32 px) gives 1000 - 64 = 936 px, placed
                // at x = 32.
                val maxWidth = if (isLandscape) {
                    (constraints.maxWidth / 2) - (horizontalPaddingPx * 2)
                } else {
                    constraints.maxWidth
                }

                // minWidth is clamped to the new maxWidth because constraints with minWidth above
                // maxWidth are invalid.
                val newConstraints = constraints.copy(maxWidth = maxWidth, minWidth = minOf(maxWidth, constraints.minWidth))
                // Written during layout and read later by the offset collector; it stays 0 until
                // the first measure pass.
                containerHeight = newConstraints.maxHeight

                val placeable = measurable.measure(newConstraints)

                layout(placeable.width, placeable.height) {
                    val x = if (isLandscape) horizontalPaddingPx else 0
                    placeable.place(x, 0)
                }
            }
    ) {
        BottomSheetScaffold(
            sheetContent = {
                Box(
                    modifier = Modifier.onSizeChanged {
                        // Records the measured content height, which calculateVisibility uses as
                        // the fully expanded height.
                        sheetHeight = it.height
                    }
                ) {
                    sheetContent()
                }
            },
            scaffoldState = state.scaffoldState,
            sheetPeekHeight = sheetPeekHeight,
            sheetMaxWidth = Dp.Unspecified,
            sheetShape = RectangleShape,
            sheetContainerColor = Color.Transparent,
            sheetTonalElevation = 0.dp,
            sheetShadowElevation = 0.dp,
            sheetDragHandle = null,
            containerColor = Color.Transparent,
            content = { }
        )
    }

    // Restarts when the sheet state or peek height changes, so the peek height in pixels stays
    // current.
    LaunchedEffect(state.scaffoldState.bottomSheetState, sheetPeekHeight) {
        snapshotFlow {
            try {
                // requireOffset throws before the sheet has its anchors; NaN stands for that case
                // so calculateVisibility returns null.
                state.scaffoldState.bottomSheetState.requireOffset()
            } catch (_: IllegalStateException) {
                Float.NaN
            }
        }.distinctUntilChanged().collect { offset ->
            val sheetPeekHeightPx = with(density) { sheetPeekHeight.toPx().toInt() }
            val visibility = calculateVisibility(containerHeight, sheetHeight, offset, sheetPeekHeightPx)
            if (visibility != null) {
                expandProgress = visibility.expandProgress
                onVisibilityChanged(visibility)
            }
        }
    }
}

// Returns null while the sheet offset or sizes are not yet known; progress is rounded to two decimals.
internal fun calculateVisibility(
    containerHeightPx: Int,
    sheetHeightPx: Int,
    sheetOffsetPx: Float,
    sheetPeekHeightPx: Int
): CustomBottomSheetVisibility? {
    if (!sheetOffsetPx.isNaN() && sheetHeightPx > 0 && containerHeightPx > 0) {
        // Example: container 1000, sheet 600, peek 200, offset 600 gives visible 400, expandable
        // 400 and progress (400 - 200) / 400 = 0.5; offset 800 gives 0 and offset 400 gives 1.
        val visibleHeight = containerHeightPx - sheetOffsetPx
        val expandableHeight = sheetHeightPx - sheetPeekHeightPx
        // A negative visible height, or a sheet no taller than its peek height, yields null
        // instead of a division by zero or a negative span.
        if (!(visibleHeight < 0f) && expandableHeight > 0) {
            val precision = 100f
            // Scaling by 100 before round keeps two decimals, e.g. 0.456 becomes 46 and then 0.46.
            val progress = (round((visibleHeight - sheetPeekHeightPx) / expandableHeight * precision) / precision)
                .coerceIn(0f, 1f)
            // The visible height is truncated toward zero when converted to whole pixels.
            return CustomBottomSheetVisibility(visibleHeight.toInt(), progress)
        }
    }
    return null
}
