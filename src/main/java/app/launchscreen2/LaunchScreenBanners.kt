/*
 * Lays out two promotional banners stacked in a padded, full-width column with 16dp gaps. Banners
 * takes two callbacks and sends each to one banner. The site banner runs onSiteRequired from both
 * its link button and the banner itself. The app banner has no button and runs onStranaAppRequired
 * only when the banner is clicked. Both banners read their texts from string resources during
 * composition and share one shape and one image spacing so they match.
 */
package app.launchscreen2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.launchscreen.R
import banner2.PromoBanner
import ui.banner2.BannerButtonContainer
import ui.banner2.BannerTextContainer
import ui.banner2.BannerTheme
import ui.banner2.ButtonDimensions
import ui.banner2.LinkType
import ui.theme2.AppTheme

@Composable
fun Banners(onSiteRequired: () -> Unit, onStranaAppRequired: () -> Unit) {
    // Created once and passed to both banners, so any change here restyles both together.
    val bannerShape = RoundedCornerShape(20.dp)
    val bannerSpacing = 12.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        StranaDevelopmentSiteBanner(
            bannerShape,
            bannerSpacing,
            onSiteRequired,
        )
        StranaDevelopmentAppBanner(
            bannerShape,
            bannerSpacing,
            onStranaAppRequired,
        )
    }
}

@Composable
private fun StranaDevelopmentSiteBanner(
    bannerShape: Shape,
    spacing: Dp,
    onSiteRequired: () -> Unit,
) {
    val title = stringResource(R.string.site_banner_title)
    val description = stringResource(R.string.site_banner_description)
    val button = stringResource(R.string.site_banner_button)
    val image = R.drawable.site_banner_image

    // The same onSiteRequired is wired to the button and to the whole banner, so either tap has
    // one effect. Only this banner gets a 1dp border.
    PromoBanner(
        image = image,
        title = BannerTextContainer(title, AppTheme.typography.title),
        description = BannerTextContainer(description, AppTheme.typography.body),
        button = BannerButtonContainer(
            text = button,
            type = LinkType.LINK,
            onClick = onSiteRequired,
        ),
        buttonDimensions = ButtonDimensions.BIG,
        shape = bannerShape,
        imageSideSpace = spacing,
        border = BorderStroke(1.dp, AppTheme.colors.border),
        onClick = onSiteRequired,
    )
}

@Composable
private fun StranaDevelopmentAppBanner(
    bannerShape: Shape,
    spacing: Dp,
    onClick: () -> Unit,
) {
    val text = stringResource(R.string.app_banner_title)
    val amount = stringResource(R.string.app_banner_description)

    val image = R.drawable.app_banner_image

    // Unlike the site banner, this one passes no button, no border and no explicit title style. It
    // uses the dark background theme and the small button dimensions.
    PromoBanner(
        image = image,
        title = BannerTextContainer(text),
        description = BannerTextContainer(amount, AppTheme.typography.body),
        backgroundTheme = BannerTheme.DARK,
        buttonDimensions = ButtonDimensions.SMALL,
        shape = bannerShape,
        imageSideSpace = spacing,
        onClick = onClick,
    )
}
