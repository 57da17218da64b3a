/*
 * Shows two promotional banners, stacked and centered, on the launch screen. Each banner is built
 * from string resources, an image and theme styles, then passed to the shared Banner composable.
 * Banners creates one shape and one corner size and hands both to each banner so the two match.
 * The upper banner is big and outlined, and both its link button and its whole area call
 * onSiteRequired. The lower banner is small and dark, has no button, and can only be tapped as a
 * whole.
 */
package app.launch.banners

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
import bannermodels.BannerButton
import bannermodels.BannerButtonType
import bannermodels.BannerSize
import bannermodels.BannerStyle
import bannermodels.BannerText
import components.Banner
import launchresources.R
import theme.AppTheme

@Composable
fun Banners(
    onSiteRequired: () -> Unit,
    onStranaAppRequired: () -> Unit,
) {
    // Despite its name this is a Shape, passed as Banner's shape, while the separate 12.dp value
    // goes to its cornerSize parameter, so the two values are independent.
    val cornerRadius = RoundedCornerShape(20.dp)
    val cornerSize = 12.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Call order sets the vertical order: the site banner sits above the app banner, with a
        // 16.dp gap between them.
        DeveloperSiteBanner(cornerRadius, cornerSize, onSiteRequired)
        DeveloperAppBanner(cornerRadius, cornerSize, onStranaAppRequired)
    }
}

@Composable
private fun DeveloperSiteBanner(
    cornerRadius: Shape,
    cornerSize: Dp,
    onSiteRequired: () -> Unit,
) {
    val title = BannerText(
        value = stringResource(R.string.site_hint_title),
        textStyle = AppTheme.typography.title,
    )
    val description = BannerText(
        value = stringResource(R.string.site_hint_description),
        textStyle = AppTheme.typography.body,
    )
    // The button and the banner's own onClick get the same callback, so tapping either one calls
    // onSiteRequired.
    val button = BannerButton(
        text = stringResource(R.string.site_hint_button),
        buttonType = BannerButtonType.LINK,
        onClick = onSiteRequired,
    )
    val border = BorderStroke(1.dp, AppTheme.colors.outline)

    Banner(
        topImage = R.drawable.site_hint_image,
        title = title,
        description = description,
        button = button,
        size = BannerSize.BIG,
        cornerSize = cornerSize,
        shape = cornerRadius,
        border = border,
        onClick = onSiteRequired
    )
}

@Composable
private fun DeveloperAppBanner(
    cornerRadius: Shape,
    cornerSize: Dp,
    onAppRequired: () -> Unit,
) {
    // No textStyle is given here, so the title takes BannerText's default style, unlike the
    // description below it.
    val title = BannerText(
        value = stringResource(R.string.app_hint_title),
    )
    val description = BannerText(
        value = stringResource(R.string.app_hint_description),
        textStyle = AppTheme.typography.body,
    )
    // No button or border is passed, so Banner uses whatever it applies when those arguments are
    // left out.
    Banner(
        topImage = R.drawable.app_hint_image,
        title = title,
        description = description,
        style = BannerStyle.DARK,
        size = BannerSize.SMALL,
        cornerSize = cornerSize,
        shape = cornerRadius,
        onClick = onAppRequired
    )
}
