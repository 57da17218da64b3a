/*
 * Draws a themed full-width range slider and forwards only valid, changed selections to the
 * caller. The caller owns the selected range: the slider shows selectedRange and reports drag
 * results through onValueChange, which is skipped for a degenerate bounds range, an inverted
 * result, or no change. onFinished runs when a drag ends, and every rejection is logged.
 */
package ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import logging.Logger
import ui.theme2.AppTheme
import calc.PageCalculator
import calc.rangeSize
import kotlin.ranges.ClosedFloatingPointRange

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AdjustableRangeSlider(
    range: ClosedFloatingPointRange<Float>,
    selectedRange: ClosedFloatingPointRange<Float>,
    stepCount: Int?,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    onFinished: () -> Unit = {},
) {
    // Bounds such as 5f..5f are flagged here; the slider is still drawn, but onNewRange then
    // ignores every change.
    val isWrongRange = range.start == range.endInclusive
    Logger.tag("RANGE_SLIDER").log("range = $range, isWrong = $isWrongRange")

    // Tick marks are hidden by making them transparent
    val sliderColors = SliderDefaults.colors(
        thumbColor = AppTheme.colors.sliderThumb,
        activeTrackColor = AppTheme.colors.sliderActiveTrack,
        inactiveTrackColor = AppTheme.colors.sliderInactiveTrack,
        activeTickColor = Color.Transparent,
        inactiveTickColor = Color.Transparent,
    )
    // With stepCount null, steps is 0, so the slider moves continuously; otherwise PageCalculator
    // derives the step value from the range size and stepCount.
    RangeSlider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        value = selectedRange,
        steps = stepCount?.let { PageCalculator.INSTANCE.computeOffset(rangeSize(range), it) } ?: 0,
        onValueChange = {
            onNewRange(isWrongRange, selectedRange, onValueChange, range, it)
        },
        valueRange = range,
        onValueChangeFinished = { invokeCallback(onFinished) },
        colors = sliderColors,
    )
}

/**
 * Gets isWrongRange and selectedRange as captured at the last composition, so checks compare
 * against the state the slider was drawn with.
 */
private fun onNewRange(
    isWrongRange: Boolean,
    selectedRange: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    range: ClosedFloatingPointRange<Float>,
    newRange: ClosedFloatingPointRange<Float>
) {
    // A newRange equal to the current selection is dropped, so a drag that leaves both thumbs in
    // place produces no callback.
    if (!isWrongRange && isValidRange(newRange) && newRange != selectedRange) {
        onValueChange(newRange)
    } else {
        Logger.tag("RANGE_SLIDER").log("Cannot set range value at $range! New range is $newRange, isWrong = true")
    }
}

/**
 * Runs the caller's onFinished exactly once per finished drag, with no checks.
 */
private fun invokeCallback(onFinished: () -> Unit) = onFinished.invoke()

/**
 * Only inverted ranges fail: 3f..2f is rejected, while 3f..3f, with both thumbs together, passes.
 */
private fun isValidRange(range: ClosedFloatingPointRange<Float>) = range.start <= range.endInclusive
