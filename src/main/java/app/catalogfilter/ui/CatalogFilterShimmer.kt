/*
 * Draws a loading placeholder for the catalog filter: a padded lazy column of three plain shimmer
 * bars, then, when promotions are expected, two chip-group placeholders. Each chip group is a
 * full-width 18dp title bar above a wrapping row of four 32dp chip bars. The opt-in covers the use
 * of FlowRow.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
package app.catalogfilter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.spacerShimmer

@Composable
fun CatalogFilterShimmer(
    padding: PaddingValues, hasPromotions: Boolean,
) {

    // Caller padding is applied outside the 20dp content padding, and items are 24dp apart, giving
    // 5 items with promotions and 3 without.
    LazyColumn(
        modifier = Modifier.padding(padding),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        (0 until 3).forEach { _ ->
            item { spacerShimmer() }
        }
        if (hasPromotions) {
            (0 until 2).forEach { _ ->
                item { ChipsShimmer() }
            }
        }
    }
}

@Composable
internal fun ChipsShimmer() {
    Column(verticalArrangement = Arrangement.spacedBy(17.dp)) {
        spacerShimmer(modifier = Modifier.fillMaxWidth(), height = 18.dp)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(vertical = 4.dp),
        ) {
            // FlowRow moves chips onto a new line when the row runs out of width.
            repeat(4) { spacerShimmer(modifier = Modifier, height = 32.dp) }
        }
    }
}
