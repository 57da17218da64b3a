/*
 * Draws the loading placeholder for the company info screen as a vertical list of grey shimmer
 * blocks. Each private composable mimics one card of the real screen with fixed-height bars and
 * divider lines. `CompanyInfoShimmer` stacks them in a fixed order. Every card except the header
 * paints its own surface background with the card shape before the padding is applied, so the
 * shimmer sits inside a padded card.
 */
package app.companyinfo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import uikit.composition.VerticalSpacer
import app.components.spacerShimmer
import ui.theme2.AppTheme
import ui.theme2.appShapes

/**
 * A 120×120 dp circle with a 1 dp border, a 12 dp gap, then a full-width 25 dp bar, all centred
 * horizontally.
 */
@Composable
internal fun CompanyInfoHeaderSimmer() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping before the border keeps the shimmer inside the circle outline.
        spacerShimmer(
            Modifier
                .clip(CircleShape)
                .border(1.dp, AppTheme.colors.border, CircleShape),
            120.dp,
            120.dp
        )
        VerticalSpacer(12.dp)
        spacerShimmer(
            Modifier.fillMaxWidth(),
            height = 25.dp
        )
    }
}

@Composable
internal fun CompanyInfoWebsiteShimmer() {
    // The modifier is passed to `spacerShimmer` together with the height, so how padding and
    // background combine with the bar depends on that helper.
    val cardModifier = Modifier
        .background(AppTheme.colors.surface, appShapes.card)
        .padding(vertical = 12.dp, horizontal = 16.dp)
        .fillMaxWidth()
    spacerShimmer(
        cardModifier,
        height = 66.dp
    )
}

@Composable
internal fun CompanyInfoWorkTimeShimmer() {
    // The column is 40 + 25 + 18 + 4 + 18 = 105 dp of content, since each `LineShimmer` takes 25
    // dp, plus 24 dp of vertical padding.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface, appShapes.card)
            .padding(vertical = 12.dp, horizontal = 16.dp)
    ) {
        spacerShimmer(
            Modifier.fillMaxWidth(),
            height = 40.dp
        )
        LineShimmer()
        spacerShimmer(
            Modifier.fillMaxWidth(),
            height = 18.dp
        )
        VerticalSpacer(4.dp)
        spacerShimmer(
            Modifier.fillMaxWidth(),
            height = 18.dp
        )
    }
}

@Composable
internal fun CompanyInfoPhonesShimmer() {
    // Three 39 dp rows separated by dividers inset 48 dp from the end.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface, appShapes.card)
            .padding(12.dp)
    ) {
        spacerShimmer(
            Modifier.fillMaxWidth(),
            height = 39.dp
        )
        LineShimmer(endPadding = 48.dp)
        spacerShimmer(
            Modifier.fillMaxWidth(),
            height = 39.dp
        )
        LineShimmer(endPadding = 48.dp)
        spacerShimmer(
            Modifier.fillMaxWidth(),
            height = 39.dp
        )
    }
}

@Composable
internal fun CompanyInfoFooterShimmer() {
    // Same layout as the phones card but with 36 dp rows and dividers inset 48 dp from the start.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface, appShapes.card)
            .padding(12.dp)
    ) {
        spacerShimmer(
            Modifier.fillMaxWidth(),
            height = 36.dp
        )
        LineShimmer(startPadding = 48.dp)
        spacerShimmer(
            Modifier.fillMaxWidth(),
            height = 36.dp
        )
        LineShimmer(startPadding = 48.dp)
        spacerShimmer(
            Modifier.fillMaxWidth(),
            height = 36.dp
        )
    }
}

@Composable
internal fun CompanyInfoAddressSimmer() {
    // Single block sized to the address card, 118 dp tall.
    val cardModifier = Modifier
        .background(AppTheme.colors.surface, appShapes.card)
        .padding(vertical = 12.dp, horizontal = 16.dp)
        .fillMaxWidth()
    spacerShimmer(
        cardModifier,
        height = 118.dp
    )
}

@Composable
fun CompanyInfoShimmer(
    paddingValues: PaddingValues
) {
    // `paddingValues` is applied after the background, so the background colour also fills the
    // inset area. The list adds 20 dp on the sides and top, 12 dp at the bottom, and 20 dp between
    // cards.
    LazyColumn(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .padding(paddingValues),
        contentPadding = PaddingValues(20.dp, 20.dp, 20.dp, 12.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // Card order matches the real screen: header, address, phones, website, work time, footer.
        item { CompanyInfoHeaderSimmer() }
        item { CompanyInfoAddressSimmer() }
        item { CompanyInfoPhonesShimmer() }
        item { CompanyInfoWebsiteShimmer() }
        item { CompanyInfoWorkTimeShimmer() }
        item { CompanyInfoFooterShimmer() }
    }
}

// Thin separator line between shimmer rows, optionally indented from either side.
@Composable
private fun LineShimmer(startPadding: Dp = 0.dp, endPadding: Dp = 0.dp) {
    // The 12 dp vertical padding sits outside the 1 dp line, so each divider occupies 25 dp of
    // height. The side insets shorten only the painted line.
    Spacer(
        Modifier
            .padding(vertical = 12.dp)
            .padding(start = startPadding, end = endPadding)
            .fillMaxWidth()
            .background(AppTheme.colors.divider)
            .height(1.dp)
    )
}
