/*
 * Builds a promo-code section for a lazy list: an action cell above the promo-code banner, with
 * vertical spacing between and after them, both forwarding taps to router navigation.
 */
package loyalty.promocode.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import loyalty.promocode.R
import navigation.RouterViewModel
import org.koin.androidx.compose.koinViewModel
import cell.ActionCell
import app.button.ButtonSize
import uikit.composition.VerticalSpacer

@Composable
private fun PromoCodeSection(
    viewModel: RouterViewModel = koinViewModel(),
) {
    Column(
        modifier = Modifier,
    ) {
        ActionCell(
            title = stringResource(R.string.promo_code_entry_title),
            buttonText = stringResource(R.string.promo_code_entry_description),
            onClick = viewModel::openHome,
            size = ButtonSize.LARGE_BOLD,
        )
        VerticalSpacer(16.dp)
        PromoCodeBanner(
            onClick = viewModel::openAccount,
        )
        VerticalSpacer(20.dp)
    }
}

/**
 * Wraps the private composable as a single lazy-list item.
 */
fun LazyListScope.addPromoCodeSection() = item { PromoCodeSection() }
