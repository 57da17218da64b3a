/*
 * Lays out a card column with a title slot at the top and a content slot pinned to the bottom by a
 * weighted spacer.
 */
package receipts.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.components.ColumnWeightSpacer

@Composable
fun ReceiptsAndMetersCardColumn(
    modifier: Modifier = Modifier,
    titles: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // If the slots are shorter than 159dp, the spacer absorbs the extra height. If they are
    // taller, the card grows to fit.
    Column(
        modifier = modifier.heightIn(min = 159.dp)
    ) {
        titles()
        // Pushes the content to the bottom of the card
        ColumnWeightSpacer(weight = 1f)
        content()
    }
}
