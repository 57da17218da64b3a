/*
 * Composable profile overview section: the public entry point gets its view model from Koin,
 * collects its UI state and hands that state plus view model callbacks to a stateless layout. The
 * layout places the result of renderUserBanner and a settings card side by side in one row, with
 * the bonus banner below at full width. PrimaryItem is the shared card shape used for settings: an
 * avatar or icon, a one-line title that can shimmer while loading, and a chevron subtitle row.
 */
package app.profile.overview

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.profile.ui.SmallChevronCell
import app.uikit.ComposeIconContainer
import avatars.Avatar
import avatars.AvatarSize
import org.koin.androidx.compose.koinViewModel
import resources.Drawables
import resources.Strings
import uikit.composition.customShimmer
import ui.overview.OverviewState
import ui.theme2.AppTheme

@Composable
fun OverviewSection() {
    val viewModel = koinViewModel<OverviewSectionViewModel>()
    // Collection pauses when the lifecycle drops below STARTED; reading state.value during
    // composition makes this composable recompose on each new emission.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    OverviewItem(
        state = state.value,
        onUserClick = viewModel::openProfile,
        onSettingsClick = viewModel::goBack,
        onBalanceClick = viewModel::openBonusResult,
        onJoinClick = viewModel::openBonusProgram
    )
}

/**
 * Stateless: every callback defaults to a no-op, so a caller may pass only the state.
 */
@Composable
private fun OverviewItem(
    state: OverviewState,
    onUserClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onBalanceClick: () -> Unit = {},
    onJoinClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both banners take weight .5f and split the leftover row width evenly; on a
            // 360dp-wide screen, 360 minus 24dp of column padding minus 8dp spacing leaves 328dp,
            // so each gets 164dp.
            renderUserBanner(
                state.userState,
                onClick = onUserClick,
                modifier = Modifier.weight(.5f)
            )
            SettingsBannerUi(
                onClick = onSettingsClick,
                modifier = Modifier.weight(.5f)
            )
        }
        // Clip comes before background so the fill follows the 4dp rounded corners instead of a
        // square rectangle.
        BonusBanner(
            state = state.bonusesState,
            onClick = onBalanceClick,
            onJoinClick = onJoinClick,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(4.dp))
                .background(AppTheme.colors.background)
        )
    }
}

@Composable
private fun SettingsBannerUi(
    modifier: Modifier,
    onClick: () -> Unit
) {
    PrimaryItem(
        title = stringResource(Strings.settingsTitle),
        subtitle = stringResource(Strings.settingsSubtitle),
        iconRes = Drawables.settings,
        onClick = onClick,
        modifier = modifier
    )
}

@Composable
fun PrimaryItem(
    modifier: Modifier,
    title: String,
    subtitle: String,
    @DrawableRes iconRes: Int,
    isLoading: Boolean = false,
    avatarText: String? = null,
    imageUrl: String? = null,
    onClick: () -> Unit = {},
) {
    // Padding is applied last, so it insets the content inside the coloured card while the click
    // target still spans the whole card including that padding.
    Column(
        modifier = modifier
            .clickable { onClick() }
            .clip(AppTheme.shapes.card)
            .background(AppTheme.colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Settings passes neither imageUrl nor avatarText, so for that card the icon resource is
        // the only image data Avatar receives.
        Avatar(
            size = AvatarSize.MEDIUM,
            imageUrl = imageUrl,
            name = avatarText,
            icon = ComposeIconContainer.ResContainer(iconRes)
        )
        // maxLines = 1 keeps long titles to a single line so cards sharing a row stay aligned; the
        // shimmer applies only while isLoading is true.
        Text(
            text = title,
            style = AppTheme.typography.title,
            maxLines = 1,
            modifier = Modifier
                .padding(top = 8.dp)
                .customShimmer(
                    enabled = isLoading,
                    brush = AppTheme.shapes.card
                )
        )
        SmallChevronCell(
            title = subtitle,
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}
