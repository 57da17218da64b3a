/*
 * Renders a smart-home section from a view model's state: SmartHomeSectionUi reads the state and
 * decides whether anything is drawn. When drawn, SectionContentUi stacks a banner row above an
 * optional intercom error line. BannersRow gives each visible banner an equal share of a
 * fixed-height row and shimmers both while loading. Click handlers start as view model method
 * references and are passed down unchanged through each layer to the banners.
 */
package app.intercom7

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.AppButton
import app.button.ButtonSize
import app.button.ButtonStyle
import app.phonedirectory.KoinScopeProvider
import effects.shimmer
import icons.R as IconsR
import logging.Logger
import model.Attachment
import smarthome.state.IntercomBannerState
import smarthome.state.IntercomStatus
import modifiers.clickableWithRipple
import org.koin.androidx.compose.koinViewModel
import smarthome.R
import ui.theme2.AppTheme
import app.intercom6.SmartHomeSectionViewModel

/**
 * Draws the devices banner first and the intercom banner second in a 126dp row. Both share one
 * modifier with weight(1f), so one visible banner fills the full width, and two split the width
 * minus the 8dp gap; on a 328dp row each gets 160dp.
 */
@Composable
private fun BannersRow(
    intercomState: IntercomBannerState?,
    devicesBannerData: Attachment?,
    isLoading: Boolean = false,
    onOpenDoorClicked: () -> Unit,
    onStreamClicked: () -> Unit,
    onIntercomNameClicked: () -> Unit,
    onDevicesBannerClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(126.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The same shape feeds both the background and the shimmer, so the loading placeholder has
        // the same rounded corners as the banner.
        val bannerShape = RoundedCornerShape(12.dp)
        val bannerModifier = Modifier
            .fillMaxHeight()
            .weight(1f)
            .background(AppTheme.colors.surface, bannerShape)
            .shimmer(isLoading, shape = bannerShape)

        // While loading, both banners are shown whatever their data is, so placeholders fill the
        // row. After loading, a null devicesBannerData or isAvailable false hides this banner.
        if (isLoading || devicesBannerData?.isAvailable == true) {
            SmartDevicesBanner(modifier = bannerModifier, onDevicesBannerClicked)
        }

        // While loading, intercomState can still be null here, and it is passed to IntercomBanner
        // as is.
        if (isLoading || intercomState != null) {
            IntercomBanner(
                intercomState,
                bannerModifier,
                onOpenDoorClicked,
                onStreamClicked,
                onIntercomNameClicked
            )
        }
    }
}

@Composable
private fun IntercomDoorError() {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(IconsR.drawable.ic_error_alert),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
            tint = AppTheme.colors.error,
        )

        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.banner_intercom_error),
            color = AppTheme.colors.error,
            style = AppTheme.typography.body
        )
    }
}

/**
 * The PaddingValues parameter named modifier is applied as outer padding, and isEnabled is passed
 * into BannersRow's isLoading position. SmartHomeSectionUi fills isEnabled with its isLoading
 * value.
 */
@Composable
private fun SectionContentUi(
    intercom: IntercomBannerState?,
    devices: Attachment?,
    modifier: PaddingValues = PaddingValues(),
    isEnabled: Boolean = false,
    onOpenDoorClicked: () -> Unit,
    onStreamClicked: () -> Unit,
    onIntercomNameClicked: () -> Unit,
    onDevicesBannerClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(modifier)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        BannersRow(
            intercom,
            devices,
            isEnabled,
            onOpenDoorClicked,
            onStreamClicked,
            onIntercomNameClicked,
            onDevicesBannerClicked
        )

        // The error line appears only for status ERROR. A null intercom or any other status writes
        // a debug log instead, and this runs on every recomposition of this branch.
        if (intercom?.status == IntercomStatus.ERROR) {
            IntercomDoorError()
        } else {
            Logger.debug("Intercom error message is hidden, cause empty error")
        }
    }
}

/**
 * The whole box is clickable, with a ripple in the card shape, and the inner button gets the same
 * onClick, so a tap on either one calls a single handler. remember keeps the interaction source
 * across recompositions.
 */
@Composable
private fun SmartDevicesBanner(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier.clickableWithRipple(
            AppTheme.shapes.card,
            AppTheme.colors.ripple,
            remember { MutableInteractionSource() },
            onClick = onClick,
        ),
        contentAlignment = Alignment.BottomEnd,
    ) {
        // The Box places the image at the bottom end. The 26dp top padding keeps it below the top
        // of the banner, and because it is drawn first, the text and button sit above it.
        Image(
            painter = painterResource(R.drawable.img_smart_devices),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 26.dp)
                .fillMaxHeight(),
            contentScale = ContentScale.Fit,
        )

        // Title on top, action button at the bottom of the banner
        Column(
            modifier = Modifier
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 4.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // Limits the title to 70% of the column's width, which leaves the right side to the
            // image.
            Text(
                text = stringResource(R.string.smart_devices_banner_title),
                modifier = Modifier.fillMaxWidth(0.7f),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title,
            )

            AppButton(
                text = stringResource(R.string.smart_devices_banner_button),
                size = ButtonSize.SMALL,
                style = ButtonStyle.SECONDARY,
                onClick = onClick,
            )
        }
    }
}

/**
 * Gets its view model from Koin within KoinScopeProvider.scope unless a caller passes one in. The
 * order of the branches matters: a disabled section hides everything, even while loading.
 * Otherwise the content is shown if the state is loading or has any banner. For example, an
 * enabled section that has finished loading and has both banners null reaches the else branch and
 * draws nothing.
 */
@Composable
fun SmartHomeSectionUi(
    modifier: PaddingValues = PaddingValues(),
    viewModel: SmartHomeSectionViewModel = koinViewModel(scope = KoinScopeProvider.scope),
) {
    // The state stops being collected while the lifecycle is below STARTED, and each new state
    // value recomposes this function.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val isLoading = state.isLoading

    when {
        !state.isSectionEnabled -> {
            Logger.info("Main premium 2nd version feature is disabled. Smart home section is hidden")
        }

        isLoading || state.bannerIntercom != null || state.bannerDevices != null -> {
            SectionContentUi(
                intercom = state.bannerIntercom,
                devices = state.bannerDevices,
                modifier = modifier,
                isEnabled = isLoading,
                onOpenDoorClicked = viewModel::onOpenDoorClicked,
                onStreamClicked = viewModel::onStreamClicked,
                onIntercomNameClicked = viewModel::onIntercomNameClicked,
                onDevicesBannerClicked = viewModel::onDevicesBannerClicked
            )
        }

        else -> Logger.info("Smart home premium section is hidden, cause empty data found or user access denied")
    }
}
