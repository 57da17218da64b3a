/*
 * Shows a promotional banner only while the view model's state marks it visible. LordaLioSectionUi
 * gets the view model from Koin and observes its state, then passes the click handler to
 * CareBanner. CareBanner only lays out the banner from theme values, dimension and string
 * resources.
 */
package lordalio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import banner2.PromoBanner
import mainpage.Dimens
import mainpage.ReceiptsStrings
import mainpage.Spacing
import app.button.ButtonSize
import app.button.ButtonStyle
import org.koin.androidx.compose.koinViewModel
import ui.banner2.BannerButtonContainer
import ui.banner2.BannerTextContainer
import ui.banner2.BannerTheme
import ui.banner2.ButtonDimensions
import ui.banner2.LinkType
import ui.theme2.AppTheme

@Composable
fun LordaLioSectionUi() {
    val viewModel: LordaLioViewModel = koinViewModel()
    // Collection follows the host lifecycle and pauses while the host is below the started state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // When hidden, nothing is composed, so the section takes up no space in the layout.
    if (state.isVisible) {
        CareBanner(viewModel::onBannerClicked)
    }
}

@Composable
private fun CareBanner(onClick: () -> Unit) {
    // The same onClick goes to both the button and the banner body, so tapping either one calls
    // the same view model handler.
    PromoBanner(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.bannerBackground)
            .padding(dimensionResource(Spacing.bannerPadding)),
        title = BannerTextContainer(
            value = stringResource(ReceiptsStrings.lordaLioBannerText),
            style = AppTheme.typography.bannerText
        ),
        button = BannerButtonContainer(
            text = stringResource(ReceiptsStrings.lordaLioBannerButton),
            type = LinkType.TEXT,
            colorTheme = ButtonStyle.TERTIARY,
            sizeFactor = ButtonSize.SMALL,
            onClick = onClick
        ),
        image = Dimens.lordaLioBannerImage,
        backgroundTheme = BannerTheme.DARK,
        buttonDimensions = ButtonDimensions.FILLED,
        onClick = onClick
    )

}
