/*
 * Renders the promo-code entry banner as a full-width colored banner with the theme's icon and
 * background, rounded corners, and a localized title, description and text-link button.
 */
package loyalty.promocode.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import loyalty.promocode.R
import banner2.StranaColoredBanner
import ui.banner2.BannerButtonContainer
import ui.banner2.BannerTextContainer
import ui.banner2.LinkType

@Composable
fun PromoCodeBanner(
    onClick: () -> Unit,
) {
    StranaColoredBanner(
        modifier = Modifier.fillMaxWidth(),
        icon = AppTheme.images.promoCodeBanner,
        backgroundColor = AppTheme.colors.bannerImageBackground,
        shape = RoundedCornerShape(10.dp),
        title = BannerTextContainer(stringResource(R.string.promo_code_entry_banner_title)),
        text = BannerTextContainer(stringResource(R.string.promo_code_entry_banner_description)),
        button = BannerButtonContainer(
            text = stringResource(R.string.promo_code_entry_banner_button),
            type = LinkType.TEXT,
            onClick = onClick,
        ),
        onBoxClicked = onClick,
    )
}
