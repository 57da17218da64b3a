package app.ui.localbanners

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.uikit.AppIcons
import app.uikit.FilterStrings
import banner2.PromoBanner
import ui.banner2.BannerButtonContainer
import ui.banner2.BannerTextContainer
import ui.banner2.BannerTheme
import ui.banner2.ButtonDimensions
import ui.banner2.LinkType
import ui.theme2.AppTheme
import ui.theme2.isPremium

@Composable
fun NorbeRexBanner(onClose: (() -> Unit)? = null, onClick: () -> Unit, checkPremium: Boolean) {
    // onClick drives both the button container and the banner's main button click.
    val data = bannerData(onClick, checkPremium)
    PromoBanner(
        cornerSize = 12.dp,
        imageRes = data.imageRes,
        title = data.title,
        text = data.text,
        buttonContainer = data.button,
        theme = BannerTheme.DARK,
        buttonDimensions = ButtonDimensions.FILLED,
        onCloseClick = onClose,
        onMainButtonClick = onClick
    )
}

@Composable
private fun bannerData(onClickButton: () -> Unit, checkPremium: Boolean): BannerData {
    // When checkPremium is false the non-premium variant is always built, whatever the user's
    // actual status.
    val isPremium = if (checkPremium) isPremium() else false

    val title = if (isPremium) {
        BannerTextContainer(
            value = stringResource(FilterStrings.premiumBannerTitle),
            style = AppTheme.typography.bannerTitle
        )
    } else {
        BannerTextContainer(
            value = stringResource(FilterStrings.bannerTitle),
            style = AppTheme.typography.bannerTitle
        )
    }

    // Only the premium button sets a secondary style and small size; the other keeps the
    // container's defaults.
    val button = if (isPremium) {
        BannerButtonContainer(
            text = stringResource(FilterStrings.premiumBannerButton),
            type = LinkType.TEXT,
            colorTheme = ButtonStyle.SECONDARY,
            sizeFactor = ButtonSize.SMALL,
            onClick = onClickButton
        )
    } else {
        BannerButtonContainer(
            text = stringResource(FilterStrings.bannerButton),
            type = LinkType.TEXT,
            onClick = onClickButton
        )
    }

    // Built unconditionally and only kept for premium users
    val text = BannerTextContainer(
        stringResource(FilterStrings.premiumBannerText),
        AppTheme.typography.bannerBody,
        AppTheme.colors.bannerText
    ).takeIf { isPremium }

    // The premium image comes from AppIcons, the default one from the theme's images.
    val imageRes = if (isPremium) {
        AppIcons.premiumBannerImage
    } else {
        AppTheme.images.bannerImage
    }

    return BannerData(title, text, button, imageRes)
}
