/*
 * Draws a loading placeholder for the phone directory screen as a lazy list of gray shimmer blocks
 * whose sizes are all fixed dp values. phoneDirectoryShimmer is the entry point: it applies the
 * caller's padding and fills four list items. Three of them come from
 * PhoneDirectoryShimmerSingletons and one from drawProvidersTypesShimmer. The smaller composables
 * nest: drawPhoneObjectShimmer uses phoneShimmer, and drawProvidersTypesShimmer repeats
 * buttonShimmer with bottomLineShimmer. No state is held anywhere.
 */
package app.phonedirectory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.WidthSpacer
import uikit.composition.spacerShimmer

@Composable
fun phoneDirectoryShimmer(paddingValues: PaddingValues) {
    // The caller's padding goes outside the list. contentPadding adds 24 dp before the first item
    // and 57 dp after the last, inside the scrolling area.
    LazyColumn(
        modifier = Modifier.padding(paddingValues = paddingValues),
        contentPadding = PaddingValues(top = 24.dp, bottom = 57.dp)
    ) {
        // The first, second and fourth items reuse content lambdas stored on
        // PhoneDirectoryShimmerSingletons, while the third is written inline.
        item(content = PhoneDirectoryShimmerSingletons.shimmerFirstItem)
        item(content = PhoneDirectoryShimmerSingletons.shimmerSecondItem)
        item {
            drawProvidersTypesShimmer()
        }
        item(content = PhoneDirectoryShimmerSingletons.shimmerFourthItem)
    }
}

/**
 * Mimics three lines of text: two full-width 16 dp bars and one 200 dp bar, with 4 dp gaps, for 56
 * dp in total (3 × 16 + 2 × 4).
 */
@Composable
internal fun drawTitleShimmer() {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp)
    ) {
        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 16.dp
        )
        HeightSpacer(4.dp)
        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 16.dp
        )
        HeightSpacer(4.dp)
        spacerShimmer(
            width = 200.dp,
            height = 16.dp
        )
    }
}

/**
 * Mimics one directory entry: a 23 dp heading bar, a phone row, then three 16 dp lines narrowing
 * from 250 to 200 to 150 dp, with 24 dp gaps at the top and bottom.
 */
@Composable
internal fun drawPhoneObjectShimmer() {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp)
    ) {
        HeightSpacer(24.dp)
        spacerShimmer(
            width = 200.dp,
            height = 23.dp
        )
        HeightSpacer(24.dp)
        phoneShimmer()
        HeightSpacer(16.dp)
        spacerShimmer(
            width = 250.dp,
            height = 16.dp
        )
        HeightSpacer(8.dp)
        spacerShimmer(
            width = 200.dp,
            height = 16.dp
        )
        HeightSpacer(8.dp)
        spacerShimmer(
            width = 150.dp,
            height = 16.dp
        )
        HeightSpacer(24.dp)
    }
}

@Composable
internal fun drawProvidersTypesShimmer() {
    // This band sits outside the padded Column, so it is not inset by the 20 dp horizontal
    // padding.
    Spacer(
        modifier = Modifier
            .background(AppTheme.colors.sectionSeparator)
            .height(8.dp)
            .fillMaxWidth()
    )
    HeightSpacer(24.dp)
    Column(
        modifier = Modifier.padding(horizontal = 20.dp)
    ) {
        spacerShimmer(
            width = 200.dp,
            height = 23.dp
        )
        HeightSpacer(24.dp)
        // Each of the three rows gets its own divider, so a divider also follows the last row.
        repeat(3) {
            buttonShimmer()
            bottomLineShimmer()
        }
    }
}

/**
 * A 36 dp circle, a 12 dp gap, then a 20 dp bar that takes the remaining row width through
 * weight(1f).
 */
@Composable
private fun phoneShimmer() {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        spacerShimmer(
            width = 36.dp,
            height = 36.dp,
            shape = CircleShape
        )
        WidthSpacer(12.dp)
        spacerShimmer(
            modifier = Modifier.weight(1f),
            height = 20.dp
        )
    }
}

/**
 * Same shape as phoneShimmer, except that the bar is 24 dp tall.
 */
@Composable
private fun buttonShimmer() {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        spacerShimmer(
            width = 36.dp,
            height = 36.dp,
            shape = CircleShape
        )
        WidthSpacer(12.dp)
        spacerShimmer(
            modifier = Modifier.weight(1f),
            height = 24.dp
        )
    }
}

/**
 * Modifiers apply in order, so both paddings come before background. The color then fills only the
 * inner 1 dp line, leaving 12 dp clear above and below and a 42 dp start indent.
 */
@Composable
private fun bottomLineShimmer() {
    Spacer(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .padding(start = 42.dp)
            .background(AppTheme.colors.divider)
            .height(1.dp)
            .fillMaxWidth()
    )
}
