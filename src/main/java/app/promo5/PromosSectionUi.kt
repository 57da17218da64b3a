/*
 * Draws the promo section from the promo view model's state: a title row with an "all promos"
 * link, then a horizontal row of promo cards. PromoSectionUi reads the state and decides whether
 * the section appears at all. It passes the view model's handlers through PromoSectionContent into
 * Header and PromosColumnUi. Null promo entries are drawn as shimmer placeholders.
 */
package app.promo5

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.logging.AppLogger
import app.promo4.Promo
import project2.PromoCard
import project2.PromoCardShimmer
import uikit.composition.HeightSpacer
import uikit.composition.HorizontalSpacer
import uikit.composition.WidthSpacer
import ui.theme2.AppTheme
import org.koin.androidx.compose.koinViewModel

/**
 * Draws a title and, only when an action is given, a tappable link on the right; it also adds 16
 * dp below the row, so callers get that gap too.
 */
@Composable
private fun Header(
    @StringRes titleId: Int,
    action: (() -> Unit)? = null,
) {

    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = titleId),
            style = AppTheme.typography.title,
            color = AppTheme.colors.text
        )
        WidthSpacer(width = 8.dp)
        HorizontalSpacer()
        if (action != null) {
            // The link is centered vertically, while the row aligns its other children to the top.
            Text(
                text = stringResource(id = R.string.all_promos),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.accent,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable {
                        action()
                    }
            )
        }
    }
    HeightSpacer(height = 16.dp)
}

/**
 *  Слот для отображения содержимого промо-секции.
 */
@Composable
private fun PromoSectionContent(
    modifier: Modifier,
    promos: List<Promo?>,
    onViewAll: () -> Unit,
    onPromoClick: (Promo) -> Unit,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // onViewAll is always passed here, so this header always shows the link.
        Header(titleId = R.string.who_needs_a_promotional_offer, action = onViewAll)
        // Together with Header's own 16 dp spacer, this gives 28 dp between the title and the
        // cards.
        HeightSpacer(height = 12.dp)
        PromosColumnUi(promos, onPromoClick)
    }
}

/**
 * UI-компонент, описывающий промо-секцию.
 */
@Composable
fun PromoSectionUi(
    modifier: Modifier = Modifier,
) {
    val viewModel = koinViewModel<PromoViewModel>()
    // Each new state emitted by the view model recomposes the section.
    val state = viewModel.state.collectAsState().value
    val promos = state.promos
    // The section shows while loading, even with an empty list, or once any entry exists; promos =
    // [] with availabilityLoading = false goes to the else branch.
    if (promos.isNotEmpty() || state.availabilityLoading) {
        PromoSectionContent(
            modifier = modifier,
            promos = promos,
            onViewAll = viewModel::openPromo,
            onPromoClick = { viewModel.submitPromo(it) },
        )
    } else {
        // In that case nothing is drawn and the section takes no space; only the state is logged.
        AppLogger.log("Unexpected state of promo sections. STATE = $state")
    }
}

@Composable
private fun PromosColumnUi(
    promos: List<Promo?>,
    onPromoClick: (Promo) -> Unit
) {
    // The 275 dp minimum height keeps the row tall even with no entries, as while loading.
    LazyRow(
        state = rememberLazyListState(),
        modifier = Modifier
            .defaultMinSize(minHeight = 275.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(horizontal = 20.dp),
    ) {
        items(
            items = promos
        ) { promo ->
            if (promo == null) {
                // A null entry becomes a shimmer at the same 306 dp width as a real card, so
                // replacing it keeps item widths unchanged.
                PromoCardShimmer(modifier = Modifier.width(306.dp))
            } else {
                // A tap shows a ripple and passes the non-null promo to onPromoClick, which
                // PromoSectionUi routes to submitPromo.
                PromoCard(
                    text = promo.text,
                    projects = promo.projects,
                    image = promo.image,
                    modifier = Modifier
                        .width(306.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = { onPromoClick(promo) }
                        ),
                    endDate = promo.endDate
                )
            }
        }
    }
}
