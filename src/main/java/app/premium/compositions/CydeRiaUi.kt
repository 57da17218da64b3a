/*
 * Builds a pull-to-refresh premium screen. CydeRiaUi provides a Koin scope and an events holder as
 * composition locals, creates the view model inside them and collects its state. CydeRiaScaffold
 * maps that state onto a top bar with address and notification actions, and onto a lazy list of
 * sections. SectionsList decides which sections appear and in what order from three flags taken
 * from the state. ContentSpacer closes the list with room for the tab bar and the system insets.
 */
package app.premium.compositions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.premium3.TelteRia
import app.telteria.ComfortBeyondBanner
import org.koin.core.scope.Scope
import org.koin.compose.LocalKoinScope
import composition.MainIntercomSection
import app.premium.R
import address.Address
import jalrevo.toolbars.JalreVoToolbar
import app.residentservice.ui.ResidentServiceSectionUi
import app.service.screens.ContainerEventsHolder
import feature.readiness.ui.KeysPremiumSection
import main.premium.state.CydeRiaState
import premium.imagebonuses.ImageAndBonusesSection
import presentation.service.ServiceSectionUi
import premium.services.ui.ServicesSection
import jalrevo.toolbars.ActionButtonUiState
import globalnav.GlobalNavigationTopBar
import ui.pullrefresh.PullRefreshScaffold
import ui.tabbar.tabHeight
import ui.theme2.AppTheme
import ui.padding.plus

/**
 * Defaults to null, so reading it outside CydeRiaUi yields null rather than failing.
 */
internal val LocalContainerEventsHolder = compositionLocalOf<ContainerEventsHolder?> { null }

/**
 * Entry point of the screen. The caller supplies the Koin scope and the events holder, and
 * everything composed below reads them through the locals.
 */
@Composable
fun CydeRiaUi(
    scope: Scope,
    containerEventsHolder: ContainerEventsHolder,
) {
    // Both values are provided before the view model is created, so any composition-local read
    // made during that call or below it resolves to this scope and holder.
    CompositionLocalProvider(
        LocalKoinScope provides scope,
        LocalContainerEventsHolder provides containerEventsHolder,
    ) {
        val viewModel = rememberCydeRiaViewModel()
        // collectAsState recomposes the scaffold each time the view model emits a new state.
        val state by viewModel.state.collectAsState()
        CydeRiaScaffold(
            state = state,
            onRefresh = { viewModel.refresh() },
            onAddressClick = viewModel::navigateToJalreVo,
            onNotificationsClick = viewModel::navigateToNext,
        )
    }
}

/**
 * Stateless layout: it takes the collected state plus callbacks, so it can be composed without a
 * view model.
 */
@Composable
private fun CydeRiaScaffold(
    state: CydeRiaState,
    onRefresh: () -> Unit,
    onAddressClick: () -> Unit,
    onNotificationsClick: () -> Unit,
) {
    // WindowInsets(0) stops the scaffold from padding the content for insets. The bottom insets
    // are instead covered by the ContentSpacer at the end of the list.
    PullRefreshScaffold(
        refreshing = state.isRefreshing,
        contentWindowInsets = WindowInsets(0),
        onRefresh = onRefresh,
        topBar = {
            GlobalNavigationTopBar(backgroundColor = AppTheme.colors.backgroundPrimary) { backgroundColor, onDismiss ->
                // Every top bar action also dismisses the host
                PremiumTopBar(
                    backgroundColor = backgroundColor,
                    address = state.address,
                    hasNewNotifications = state.hasUnreadNotifications,
                    onAddressClick = {
                        onAddressClick()
                        onDismiss()
                    },
                    onNotificationsClick = {
                        onNotificationsClick()
                        onDismiss()
                    },
                )
            }
        },
        content = { paddings ->
            SectionsList(
                modifier = Modifier
                    .padding(paddings)
                    .fillMaxSize()
                    .background(AppTheme.colors.backgroundPrimary),
                isExtended = state.cydeRiaV2Enabled,
                isCompact = !state.isShareholder,
                isHeaderVisible = state.isShareholder,
            )
        },
    )
}

@Composable
private fun PremiumTopBar(
    backgroundColor: Color = AppTheme.colors.backgroundPrimary,
    address: Address,
    hasNewNotifications: Boolean,
    onAddressClick: () -> Unit,
    onNotificationsClick: () -> Unit,
) {
    JalreVoToolbar(
        address,
        backgroundColor,
        ActionButtonUiState(
            if (hasNewNotifications) R.drawable.ic_notifications_active else R.drawable.ic_notifications,
            onNotificationsClick,
        ),
        onAddressClick,
    )
}

/**
 * Each flag combination yields a fixed item order. For example, isExtended = true with isCompact =
 * false gives title, service, images and bonuses, TelteRia, banner, spacer, benefits, resident
 * service, services, support, intercom, then the closing spacer.
 */
@Composable
private fun SectionsList(
    modifier: Modifier = Modifier,
    isExtended: Boolean,
    isCompact: Boolean,
    isHeaderVisible: Boolean,
) {
    val sectionPadding = PaddingValues(
        start = dimensionResource(R.dimen.screen_horizontal_padding),
        end = dimensionResource(R.dimen.screen_horizontal_padding),
        bottom = 16.dp,
    )
    val bottomPadding = PaddingValues(bottom = 16.dp)
    val allSidesPadding = PaddingValues(dimensionResource(R.dimen.screen_horizontal_padding))
    // In extended mode the closing spacer uses backgroundSecondary, the same colour
    // PremiumListSpacer draws.
    val backgroundColor = if (isExtended) {
        AppTheme.colors.backgroundSecondary
    } else {
        AppTheme.colors.backgroundPrimary
    }
    LazyColumn(modifier = modifier, state = rememberLazyListState()) {
        // With the flags passed by CydeRiaScaffold, isHeaderVisible is always the opposite of
        // isCompact, so the title appears exactly for shareholders.
        if (isHeaderVisible && !isCompact) {
            item { PremiumTitle() }
        }
        item { ServiceSectionUi(sectionPadding) }
        // The images-and-bonuses section takes only bottom padding, while the keys section takes
        // the horizontal-plus-bottom sectionPadding.
        if (isExtended && !isCompact) {
            item { ImageAndBonusesSection(bottomPadding) }
        } else {
            item { KeysPremiumSection(sectionPadding) }
        }
        item { TelteRia(sectionPadding) }
        item { ComfortBeyondBanner(sectionPadding, AppTheme.colors.backgroundPrimary) }
        if (isExtended) {
            item { PremiumListSpacer() }
            item { PremiumBenefitsSection() }
        }
        item { ResidentServiceSectionUi(sectionPadding) }
        if (isExtended) {
            item { ServicesSection(PaddingValues()) }
        }
        item { SupportSection() }
        if (isExtended) {
            item { MainIntercomSection() }
        }
        // Always the last item, whatever the flags, so the list can scroll clear of the tab bar.
        item { ContentSpacer(backgroundColor) }
    }
}

@Composable
private fun PremiumListSpacer() {
    // A 22dp strip with rounded top corners in backgroundSecondary, placed just before the
    // benefits section.
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(22.dp)
            .background(
                AppTheme.colors.backgroundSecondary,
                RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp),
            )
    )
}

// Fills the space under the tab bar and the system insets at the end of the list
@Composable
private fun ContentSpacer(color: Color) {
    // The height is tabHeight plus the bottom inset from the scaffold's default content insets.
    // For example, a 56dp tab bar and a 48dp navigation bar give a 104dp spacer.
    val padding = PaddingValues(bottom = tabHeight)
        .plus(ScaffoldDefaults.contentWindowInsets.asPaddingValues())
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(padding.calculateBottomPadding())
            .background(color)
    )
}
