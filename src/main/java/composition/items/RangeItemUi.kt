/*
 * Renders a numeric range filter as a header and two equal-width integer inputs for the minimum
 * and the maximum. Each input first shows the text the user typed (rangeUi). Without typed text it
 * shows the applied range formatted with spaced digits. Failing both, it shows the formatted
 * default, or "0" when no default exists. Every keystroke sends a RangeUiChangeEvent carrying only
 * the edited side. Finishing input on either field sends a RangeChangeEvent for the item's type.
 * Both events carry the item's title.
 */
package composition.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.catalogfilter.ui.ItemHeader
import app.search.filter.CatalogFilterEvent
import app.search.filter.FilterItem
import app.topup.InputVisualState
import app.topup.InputWithPretext
import app.network3.FormatUtils
import resources.R
import uikit.composition.HeightSpacer

@Composable
fun RangeItemUi(
    itemData: FilterItem.RangeItem,
    processEvent: (CatalogFilterEvent, String) -> Unit,
) {
    val title = itemData.title.getTextValue()
    val minRange = itemData.range.min?.let { FormatUtils.formatSpacedInt(it) }
    val maxRange = itemData.range.max?.let { FormatUtils.formatSpacedInt(it) }
    // Typed text takes priority over the formatted applied value.
    val minUi = itemData.rangeUi.min ?: minRange
    val maxUi = itemData.rangeUi.max ?: maxRange
    // The default is reached only when both typed and applied values are null; for example, a null
    // default min shows "0".
    val minDefaultRange = itemData.defaultRange.min?.let { FormatUtils.formatSpacedInt(it) } ?: "0"
    val maxDefaultRange = itemData.defaultRange.max?.let { FormatUtils.formatSpacedInt(it) } ?: "0"

    ItemHeader(title = itemData.title)
    HeightSpacer(12.dp)
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Min edits pass the text as the second positional argument of RangeUiChangeEvent.
        RangeInput(
            value = minUi ?: minDefaultRange,
            label = stringResource(R.string.range_min_hint),
            onInputDone = { processEvent(CatalogFilterEvent.RangeChangeEvent(itemData.type), title) },
            onTextChanged = {
                processEvent(CatalogFilterEvent.RangeUiChangeEvent(itemData, it), title)
            }
        )
        // Max edits pass the text through the named max parameter, so the min side is not set by
        // this event.
        RangeInput(
            value = maxUi ?: maxDefaultRange,
            label = stringResource(R.string.range_max_hint),
            onInputDone = { processEvent(CatalogFilterEvent.RangeChangeEvent(itemData.type), title) },
            onTextChanged = {
                processEvent(CatalogFilterEvent.RangeUiChangeEvent(itemData, max = it), title)
            }
        )
    }
}

@Composable
private fun RowScope.RangeInput(
    value: String,
    label: String,
    onInputDone: () -> Unit,
    onTextChanged: (String) -> Unit,
) {
    // weight(1f) splits the row evenly between the two inputs and needs the RowScope receiver.
    Box(
        modifier = Modifier.Companion.weight(1f),
        contentAlignment = Alignment.TopStart
    ) {
        // The empty pretext shows no prefix, and onInputChange signals completion, which triggers
        // the range commit.
        InputWithPretext(
            value = value,
            label = label,
            visualState = InputVisualState.INTEGER,
            pretext = "",
            onValueChange = { onTextChanged(it) },
            onInputChange = { onInputDone() },
        )
    }
}
