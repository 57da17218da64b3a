/*
 * Builds the sections of an invoice filter screen: operation-type checkboxes, a sum range with two
 * text inputs and a slider, a date-period field, a toolbar with close and clear actions, and a
 * read-only period input. SumRange keeps its own integer and text copies of the chosen bounds and
 * reports changes through callbacks. Typed text passes through debounced snapshot flows that parse
 * it, check it against the overall range and write back formatted text. Slider drags update the
 * integer and text copies together. NoClickInput turns tap releases into period choices and blocks
 * the keyboard through NeverAwaitHandler.
 */
package invoices.filters

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InterceptPlatformTextInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.topup.ModifiedInputField
import app.topup.InputVisualState
import app.topup.InputWithPretext
import app.util.formatMonthYear
import app.network3.FormatUtils
import feature.invoices.mapping.invoiceTypeLabelRes
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.text.input.KeyboardType
import app.network3.FormatUtils.parseAmount
import com.beldevia.data.model.domain.invoices_v2.InvoiceType
import com.beldevia.data.model.domain.invoices_v2.PeriodType
import filtermodel.Range
import invoices.filters.resources.R
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.singleSelectField
import uikit.composition.ToolBar
import ui2.AdjustableRangeSlider
import androidx.compose.foundation.layout.fillMaxWidth
import ui.checkbox.BaseCheckbox
import ui.keyboard.hideKeyboardOnTapOutside
import java.util.Date
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Draws one checkbox per InvoiceType entry, in the order of InvoiceType.entries. A tap only
 * reports the option and ignores the new checked value, so the caller decides whether the option
 * is added or removed.
 */
@Composable
fun OperationTypes(
    selectedOptions: List<InvoiceType>,
    onOptionChecked: (InvoiceType) -> Unit,
) {
    Text(
        text = stringResource(R.string.operation_types_title),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title
    )

    HeightSpacer(16.dp)

    InvoiceType.entries.forEach { option ->
        val title = stringResource(option.invoiceTypeLabelRes())
        // Only presence matters here, so duplicate entries in selectedOptions make no difference
        // to the checkbox.
        val isSelected = selectedOptions.contains(option)

        BaseCheckbox(
            modifier = Modifier.fillMaxWidth(),
            title = title,
            checked = isSelected,
            onCheckedChange = {
                onOptionChecked(option)
            }
        )
    }
}

@Composable
private fun RowScope.RangeInput(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit
) {
    // Weight 1 inside the Row makes the min and max inputs share the width equally.
    Box(
        modifier = Modifier.weight(1f),
    ) {
        // The TextFieldValue is rebuilt from the plain string on each composition with the cursor
        // at the end. Any selection the user makes is therefore not kept, and only the text is
        // passed back.
        InputWithPretext(
            value = TextFieldValue(
                text = value,
                selection = TextRange(value.length)
            ),
            pretext = "",
            visualState = InputVisualState.WALLET,
            placeholder = hint,
            onValueChange = {
                onValueChange(it.text)
            },
            keyboardType = KeyboardType.Number
        )
    }
}

/**
 * range gives the allowed bounds and selectedRange the starting values. onMinChange and
 * onMaxChange come from typed input, while onRangeChange comes from slider drags.
 */
@Composable
fun SumRange(
    range: Range,
    selectedRange: Range,
    onMinChange: (Int) -> Unit,
    onMaxChange: (Int) -> Unit,
    onRangeChange: (Range) -> Unit,
    canClear: Boolean
) {
    // These are remembered without keys, so a new selectedRange from the caller is only picked up
    // when canClear changes and the effect below resyncs them.
    var minInt by remember { mutableStateOf(selectedRange.min) }
    var maxInt by remember { mutableStateOf(selectedRange.max) }
    var minText by remember { mutableStateOf(FormatUtils.formatWholeNumber(selectedRange.min)) }
    var maxText by remember { mutableStateOf(FormatUtils.formatWholeNumber(selectedRange.max)) }

    // Resyncs the local values with the selected range when canClear changes
    LaunchedEffect(canClear) {
        minInt = selectedRange.min
        maxInt = selectedRange.max
        minText = FormatUtils.formatWholeNumber(selectedRange.min)
        maxText = FormatUtils.formatWholeNumber(selectedRange.max)
    }

    // Applies typed bounds once the user has stopped typing for two seconds
    LaunchedEffect(Unit) {

        // drop(1) skips the value the flow emits when collection starts, so the initial text is
        // never parsed or reported. Only text that has stayed unchanged for 2000 ms reaches
        // onEach.
        snapshotFlow { minText }
            .drop(1)
            .distinctUntilChanged()
            .debounce(2000)
            .onEach { value ->
                val parsedValue = value.parseAmount()

                if (parsedValue != null) {
                    // For example, with range 0..100000 and maxInt 5000, typing 7000 is rejected
                    // and the minimum falls back to range.min, which is 0, rather than to maxInt.
                    val isRangeInValid =
                        parsedValue !in range.min..range.max || parsedValue > maxInt

                    if (isRangeInValid) {
                        minInt = range.min
                        onMinChange(minInt)
                        minText = FormatUtils.formatWholeNumber(minInt)
                    } else {
                        minInt = parsedValue
                        onMinChange(minInt)
                        minText = FormatUtils.formatWholeNumber(minInt)
                    }

                } else {
                    // Unparsable text stays in the field as typed, and no callback fires.
                    Timber.d("parsed value is null! MinInput value is $value")
                }
            }
            .launchIn(this)

        snapshotFlow { maxText }
            .drop(1)
            .distinctUntilChanged()
            .debounce(2000)
            .onEach { value ->
                val parsedValue = value.parseAmount()

                if (parsedValue != null) {
                    // This mirrors the min check: a value outside the range or below minInt resets
                    // the maximum to range.max.
                    val isRangeInValid = parsedValue !in range.min..range.max || parsedValue < minInt

                    if (isRangeInValid) {
                        maxInt = range.max
                        onMaxChange(maxInt)
                        maxText = FormatUtils.formatWholeNumber(maxInt)
                    } else {
                        maxInt = parsedValue
                        onMaxChange(maxInt)
                        maxText = FormatUtils.formatWholeNumber(maxInt)
                    }
                } else {
                    Timber.d("parsed value is null! MaxInput value is $value")
                }
            }
            .launchIn(this)
    }

    Text(
        text = stringResource(R.string.sum_range_title),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title
    )

    HeightSpacer(16.dp)

    Row(
        modifier = Modifier.hideKeyboardOnTapOutside(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        RangeInput(
            value = minText,
            hint = stringResource(R.string.sum_range_min_hint),
            onValueChange = { input ->
                minText = input.replace("\u20bd", "")
            }
        )

        RangeInput(
            value = maxText,
            hint = stringResource(R.string.sum_range_max_hint),
            onValueChange = { input ->
                maxText = input.replace("\u20bd", "")
            }
        )
    }

    HeightSpacer(12.dp)

    // The slider works in floats. toInt truncates, so a drag to 1234.7 becomes 1234. The integers,
    // the texts and onRangeChange are all updated at once without any debounce, and the new texts
    // also reach the snapshot flows above.
    AdjustableRangeSlider(
        range = range.min.toFloat()..range.max.toFloat(),
        selectedRange = minInt.toFloat()..maxInt.toFloat(),
        stepCount = null,
        onValueChange = {
            Range(it.start.toInt(), it.endInclusive.toInt()).also {
                minInt = it.min
                maxInt = it.max
                minText = FormatUtils.formatWholeNumber(minInt)
                maxText = FormatUtils.formatWholeNumber(maxInt)
                onRangeChange(it)
            }
        }
    )
}

@Composable
fun DatePeriod(
    selectedStartDate: Date?,
    selectedEndDate: Date?,
    onDateClick: () -> Unit
) {
    // The text is recomputed only when either date changes. It stays empty unless both dates are
    // set; otherwise the two formatMonthYear results are joined with "-".
    val dateText by remember(selectedStartDate, selectedEndDate) {
        mutableStateOf(
            TextFieldValue(
                text =
                    if (selectedStartDate != null && selectedEndDate != null) {
                        selectedStartDate.formatMonthYear() + "-" + selectedEndDate.formatMonthYear()
                    } else {
                        ""
                    }
            )
        )
    }

    Text(
        text = stringResource(R.string.date_period_title),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title
    )

    HeightSpacer(16.dp)

    // The field does not edit the dates itself; a tap is only forwarded to onDateClick.
    singleSelectField(
        value = dateText.text,
        title = stringResource(R.string.date_period_hint),
        iconRes = R.drawable.ic_date_field,
        iconEnd = true,
        onClick = onDateClick
    )
}

@Composable
fun FilterToolbar(
    title: String,
    canClear: Boolean,
    onClose: () -> Unit,
    onClear: () -> Unit
) {
    // The clear action appears in the end slot only while canClear is true.
    ToolBar(
        title = { filterToolbarTitle(title) },
        startIcon = { filterToolbarClose(onClose) },
        endIcon = { filterToolbarClear(canClear, onClear) }
    )
}

@Composable
private fun filterToolbarTitle(title: String) {
    Text(
        text = title,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title
    )
}

@Composable
private fun filterToolbarClose(onCloseClick: () -> Unit) {
    // With a null contentDescription, the close icon has no accessibility label.
    Image(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .clickable {
                onCloseClick()
            }
    )
}

@Composable
private fun filterToolbarClear(canClear: Boolean, onClearClick: () -> Unit) {
    // When canClear is false, the end slot draws nothing, and a debug line is logged on each
    // composition.
    if (canClear) {
        Text(
            text = stringResource(id = R.string.filter_clear),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .clickable { onClearClick() },
            color = AppTheme.colors.textAccent,
            style = AppTheme.typography.action
        )
    } else {
        Timber.d("Can clear false")
    }
}

/**
 * value is only displayed, and type names the period this field stands for. Each completed tap
 * reports that type through onPeriodChange.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RowScope.NoClickInput(
    value: String,
    label: String,
    type: PeriodType,
    onPeriodChange: (PeriodType) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }

    // Collects for as long as this interactionSource is remembered. Only interactions of the
    // PressInteraction.Release kind report this field's type.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect {
            // Only Release counts, so a press that ends as a cancel, for example by dragging off
            // the field, does not select the period.
            if (it is PressInteraction.Release) {
                onPeriodChange(type)
            }
        }
    }

    Box(modifier = Modifier.weight(1f)) {

        // The field only reacts to taps; no input method is ever started
        InterceptPlatformTextInput(interceptor = NeverAwaitHandler) {
            // Passing the remembered interactionSource lets the field's presses reach the
            // collector above.
            ModifiedInputField(
                value = value,
                hint = stringResource(R.string.period_placeholder),
                paddingValues = PaddingValues(),
                labelText = label,
                interactionSource = interactionSource,
            )
        }
    }
}
