/*
 * Renders an amount filter: a title, a row of min and max text inputs, and a range slider beneath
 * them. Four local states hold the chosen bounds both as ints and as formatted text, and every
 * update path rewrites both forms together. Typing changes only the text; the value is parsed,
 * clamped and reported through onMinChange or onMaxChange when a field loses focus. Dragging the
 * slider rewrites all four states and reports through onRangeChange, and a change of enabled
 * reseeds them from selectedRange.
 */
package bills.filters.composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.bill_history.AmountRange
import app.network3.FormatUtils
import app.topup.InputVisualState
import app.topup.InputWithPretext
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import app.billhistory.filter.StringRes
import ui2.AdjustableRangeSlider
import uikit.composition.VerticalSpacer
import ui.theme2.AppTheme

/**
 * Text field that reports its text once, when focus moves away, rather than on every keystroke.
 */
@Composable
private fun RowScope.RangeInput(
    value: String,
    label : String,
    onTextChange: (String) -> Unit,
    onLostFous: (String) -> Unit,
) {
    // weight(1f) makes the two inputs in SumRange's row split its width equally.
    Box(
        modifier = Modifier.weight(1f),
    ) {
        // Remembers the previous focus state so that a loss of focus can be told apart from the
        // first unfocused callback.
        var focused by remember { mutableStateOf(false) }
        InputWithPretext(
            modifier = Modifier.onFocusChanged {
                // Fires only on a focused-to-unfocused transition and passes the text shown at
                // that composition.
                if (focused && !it.isFocused) onLostFous(value)
                focused = it.isFocused
            },
            value = value,
            label = label,
            pretext = "",
            visualState = InputVisualState.WALLET,
            keyboardType = KeyboardType.Number,
            onValueChange = onTextChange,
        )
    }
}

@Composable
fun SumRange(
    range: AmountRange,
    selectedRange: AmountRange,
    onMinChange: (Int) -> Unit,
    onMaxChange: (Int) -> Unit,
    onRangeChange: (AmountRange) -> Unit,
    enabled : Boolean
) {
    // remember reads selectedRange only on first composition; later changes reach these states
    // only through the effect below.
    var minInt by remember { mutableIntStateOf(selectedRange.min) }
    var maxInt by remember { mutableIntStateOf(selectedRange.max) }
    var minText by remember {
        mutableStateOf(
            FormatUtils.formatWholeNumber(selectedRange.min),
        )
    }
    var maxText by remember {
        mutableStateOf(
            FormatUtils.formatWholeNumber(selectedRange.max),
        )
    }
    // Resets both inputs to the selected range when the key changes
    LaunchedEffect(enabled) {
        minInt = selectedRange.min
        maxInt = selectedRange.max
        minText = FormatUtils.formatWholeNumber(selectedRange.min)
        maxText = FormatUtils.formatWholeNumber(selectedRange.max)
    }
    Text(
        text = stringResource(StringRes.sumRangeTitle),
        style = AppTheme.typography.titleMedium,
        color = AppTheme.colors.textPrimary,
    )
    VerticalSpacer(16.dp)

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Example: with range 0..10000 and maxInt 5000, typing 7000 and leaving the field clamps
        // the value to 5000, reports it and reformats the text.
        RangeInput(
            value = minText,
            label = stringResource(StringRes.minAmountLabel),
            onTextChange = { input ->
                val clean = input.replace("₽", "")
                minText = clean
            },
            onLostFous = {
                // Unparsable input falls back to the lower bound
                val newMin = (with(FormatUtils) { minText.parseAmount() } ?: range.min)
                    .coerceIn(range.min, maxInt)
                onMinChange(newMin)
                minInt = newMin
                minText = FormatUtils.formatWholeNumber(newMin)
            },
        )

        // The max is clamped between the current minimum and range.max, so with minInt 1000 and
        // range.max 15000 an entry of 20000 becomes 15000.
        RangeInput(
            value = maxText,
            label = stringResource(StringRes.maxAmountLabel),
            onTextChange = { input ->
                val clean = input.replace("₽", "")
                maxText = clean
            },
            onLostFous = {
                // Unparsable input falls back to the current minimum
                val newMax = (with(FormatUtils) { maxText.parseAmount() } ?: minInt)
                    .coerceIn(minInt, range.max)
                onMaxChange(newMax)
                maxInt = newMax
                maxText = FormatUtils.formatWholeNumber(newMax)
            },
        )
    }
    VerticalSpacer(12.dp)
    // Slider floats are truncated by toInt, so 1234.9 becomes 1234; this path reports only through
    // onRangeChange, not through the per-bound callbacks.
    AdjustableRangeSlider(
        range = range.min.toFloat()..range.max.toFloat(),
        selectedRange = minInt.toFloat()..maxInt.toFloat(),
        stepCount = null,
        onValueChange = {
            val newRange = AmountRange(
                min = it.start.toInt(),
                max = it.endInclusive.toInt(),
            )
            minInt = newRange.min
            maxInt = newRange.max
            minText = FormatUtils.formatWholeNumber(minInt)
            maxText = FormatUtils.formatWholeNumber(maxInt)
            onRangeChange(newRange)
        },
    )
}
