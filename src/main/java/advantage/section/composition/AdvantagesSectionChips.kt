/*
 * Shows the advantages as a horizontally scrolling row of chips and highlights the chip equal to
 * currentAdvantage. Selection is not held here: a tap reports that chip's advantage to
 * onChipClicked, and the highlight moves only when the caller passes a new currentAdvantage.
 * Scroll gestures on the row are forwarded to onSwipe through ScrollEventHandler.
 */
package advantage.section.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import ui.chips.ButtonState
import ui.chips.Chip
import effects.ScrollEventHandler
import advantage.Advantage
import res.dimens.SpacingRes
import app.uikit.ComposeTextContainer

@Composable
fun AdvantagesSectionChips(
    advantages: List<Advantage>,
    currentAdvantage: Advantage,
    onChipClicked: (Advantage) -> Unit,
    onSwipe: () -> Unit,
) {
    // One state object drives both the LazyRow and ScrollEventHandler, so the handler watches this
    // row's own scrolling.
    val listState = rememberLazyListState()
    ScrollEventHandler(
        listState = listState,
        onSwipe = { onSwipe() }
    )
    LazyRow(
        state = listState,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(SpacingRes.medium),
            vertical = 0.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        items(advantages) { advantage ->
            Chip(
                text = ComposeTextContainer.StringContainer(advantage.text),
                chipStatus = if (advantage == currentAdvantage) {
                    ButtonState.ACTIVE
                } else {
                    ButtonState.NORMAL
                },
                onClick = { onChipClicked(advantage) },
            )
        }
    }
}
