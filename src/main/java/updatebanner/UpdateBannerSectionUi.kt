/*
 * Shows the app-update banner section. UpdateBannerSectionUi gets UpdateBannerViewModel from Koin,
 * collects its state flow and picks what to draw from the status: a shimmer while loading, the
 * banner when enabled, and only a log line when closed or failed. The banner is a clickable card
 * that opens the state's url with an ACTION_VIEW intent. Its close icon calls the view model's
 * closeBanner, which sets the status to CLOSED, so the next recomposition drops the banner.
 */
package updatebanner

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.uikit.AppIcons
import app.uikit.ComposeIconContainer
import avatars.Avatar
import avatars.AvatarSize
import app.banner.UpdateBannerStatus
import bannerloading.UpdateBannerShimmer
import mainpage.ReceiptsDrawables
import mainpage.ReceiptsStrings
import org.koin.androidx.compose.koinViewModel
import logging.Logger2
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes

/**
 * Card with an avatar icon, the title-plus-message text and a close button; tapping the card opens
 * url.
 */
@Composable
private fun UpdateBanner(
    url: String,
    onClose: () -> Unit
) {
    // Highlighted title followed by the plain message
    val text = buildAnnotatedString {
        withStyle(SpanStyle(color = AppTheme.colors.accent)) {
            append(stringResource(ReceiptsStrings.updateBannerTitle))
        }
        append(stringResource(ReceiptsStrings.updateBannerMessage))
    }

    // The composition must run inside a FragmentActivity; any other context makes this cast throw
    // ClassCastException.
    val activity = LocalContext.current as FragmentActivity

    // Modifier order matters: the first paddings act as outer margins outside the shadow, the
    // later 8.dp padding sits inside the surface background, and clickable comes after it, so the
    // ripple and touch area cover only the padded content.
    Row(
        Modifier
            .padding(top = 8.dp)
            .padding(horizontal = 20.dp)
            .shadow(elevation = 4.dp, shape = ThemeShapes.medium)
            .background(AppTheme.colors.surface, ThemeShapes.medium)
            .fillMaxWidth()
            .padding(8.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { activity.openUrl(url) }
            ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Avatar(
            size = AvatarSize.SMALL,
            backgroundColor = AppTheme.colors.accentBackground,
            iconTint = AppTheme.colors.accent,
            icon = ComposeIconContainer.ResContainer(ReceiptsDrawables.updateBanner),
            modifier = Modifier.align(Alignment.CenterVertically)
        )

        // weight(1f) gives the text all width left after the avatar and close icon, keeping the
        // close button at the end of the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )

        CloseButton(onClick = onClose)
    }
}

/**
 * Dimmed close icon that calls onClick, with a ripple on tap.
 */
@Composable
private fun CloseButton(onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }

    Icon(
        painter = painterResource(AppIcons.close),
        contentDescription = null,
        modifier = Modifier
            .alpha(0.4f)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onClick
            )
    )
}

@Composable
fun UpdateBannerSectionUi() {
    val viewModel: UpdateBannerViewModel = koinViewModel()
    // collectAsState recomposes this function each time the view model emits a new state.
    val state by viewModel.state.collectAsState()
    val url = state.url

    // CLOSED and ERROR draw nothing and only log, so the section takes no space in those states.
    when (state.status) {
        UpdateBannerStatus.LOADING -> UpdateBannerShimmer()
        UpdateBannerStatus.ENABLED -> UpdateBanner(url, viewModel::closeBanner)
        UpdateBannerStatus.CLOSED -> Logger2.info("Update banner section closed")
        UpdateBannerStatus.ERROR -> Logger2.error("Update banner section error")
    }
}

/**
 * Parses url as given and asks the system to view it; the view model sets ENABLED only together
 * with a non-empty url.
 */
private fun Context.openUrl(url: String) {
    val uri = Uri.parse(url)
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}
