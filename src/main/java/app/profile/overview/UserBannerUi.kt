/*
 * Draws the user banner from UserState. Loading shows the banner with the default title and
 * isLoading set. Content shows the user's name and avatar and handles taps. An error draws nothing
 * and only logs the cause. Both visible forms use primaryItem with the Banner style and the same
 * subtitle.
 */
package app.profile.overview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import resources.localizedString
import logging.Logger2
import ui.overview.UserState
import uikit.UserBannerStrings
import uikit.UserBannerStyle

@Composable
fun renderUserBanner(
    state: UserState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    when (state) {
        is UserState.Loading -> renderBannerShimmer(modifier)
        is UserState.Content -> renderUserBannerLayout(
            state = state,
            modifier = modifier,
            onClick = onClick
        )
        is UserState.Error -> Logger2.log("User banner disabled cause error. Cause: ${state.cause}")
    }
}

@Composable
private fun renderUserBannerLayout(
    state: UserState.Content,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // With no username, the banner falls back to the same default title that the loading form
    // shows.
    val username = state.username ?: localizedString(UserBannerStrings.bannerTitle)
    primaryItem(
        modifier = modifier,
        title = username,
        subtitle = localizedString(UserBannerStrings.bannerSubtitle),
        style = UserBannerStyle.Banner,
        imageUrl = state.avatar,
        onClick = onClick
    )
}

@Composable
private fun renderBannerShimmer(modifier: Modifier) {
    primaryItem(
        modifier = modifier,
        title = localizedString(UserBannerStrings.bannerTitle),
        subtitle = localizedString(UserBannerStrings.bannerSubtitle),
        style = UserBannerStyle.Banner,
        isLoading = true
    )

}
