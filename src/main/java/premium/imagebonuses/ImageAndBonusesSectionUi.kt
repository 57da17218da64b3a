/*
 * Shows a premises image and a bonus banner side by side in one row, both driven by the UI state
 * of PremiumBonusesViewModel. The public composable gets the view model from the Koin composition
 * scope and collects its state with lifecycle awareness. It then passes the image, the banner and
 * the view model callbacks to a private content composable. That composable sizes both tiles
 * alike, and the image composable chooses between nothing, a shimmer or an async-loaded picture.
 */
package premium.imagebonuses

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.phonedirectory.KoinCompositionHelper
import app.premium.bonuses.PremiumBonusesViewModel
import app.premium.banner.BonusBanner
import bonus2.BonusBannerState
import bonus2.ImageState
import coil.compose.SubcomposeAsyncImage
import org.koin.androidx.compose.koinViewModel
import uikit.composition.spacerShimmer
import ui.theme2.AppTheme

@Composable
fun ImageAndBonusesSection(
    paddingValues: PaddingValues = PaddingValues(),
) {
    val viewModel =
        koinViewModel<PremiumBonusesViewModel>(scope = KoinCompositionHelper.scope)
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    ImageAndBonusesSectionContent(
        paddingValues,
        state.value.bonusesBanner,
        state.value.image,
        onError = viewModel::onFetchError,
        onBannerClick = viewModel::openBonusResult,
        onBannerSecondaryClick = viewModel::hideBonusResult,
    )
}

@Composable
private fun ImageAndBonusesSectionContent(
    paddingValues: PaddingValues,
    bonusesBanner: BonusBannerState,
    image: ImageState,
    onError: (Throwable) -> Unit = {},
    onBannerClick: () -> Unit = {},
    onBannerSecondaryClick: () -> Unit = {},
) {
    // An Empty image with an Available banner gives 100.dp, and any other pair, such as a Loading
    // image with any banner, gives 130.dp.
    val height = when {
        image is ImageState.Empty && bonusesBanner is BonusBannerState.Available -> 100.dp
        else -> 130.dp
    }
    Row(
        Modifier
            .padding(paddingValues)
            .padding(top = 10.dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both tiles share this modifier, so weight(1f) splits the row width equally and each tile
        // gets the same height, corner clip and card background.
        val modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(AppTheme.colors.cardBackground)
            .weight(1f)
            .height(height)
        PremiseImage(image, modifier, onError)
        BonusBanner(bonusesBanner, modifier, onBannerClick, onBannerSecondaryClick)
    }
}

@Composable
private fun PremiseImage(
    image: ImageState,
    modifier: Modifier = Modifier,
    onError: (Throwable) -> Unit,
) {
    // An Empty image emits nothing, so the banner is the only weighted child and takes the full
    // row width.
    when (image) {
        is ImageState.Empty -> Unit
        is ImageState.Url -> SubcomposeAsyncImage(
            model = image.url,
            contentDescription = null,
            modifier = modifier,
            loading = { spacerShimmer(modifier = modifier) },
            onError = { onError(it.result.throwable) },
            contentScale = ContentScale.Crop,
        )
        is ImageState.Loading -> spacerShimmer(modifier = modifier)
    }
}
