/*
 * Builds the profile screen as a scaffold whose top bar holds the page toolbar and whose body is
 * one lazy list of profile sections. Two view models feed it: the page view model, taken from the
 * Koin composition scope, supplies the notification flag and the back action, and a separate
 * profile view model supplies the state for the properties section. The scaffold's inner padding
 * flows down into the list, and the sections are stacked in a fixed order: overview, properties,
 * banner, logout.
 */
package app.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.phonedirectory.KoinCompositionHelper
import garrevik.NorbeRexUi
import logout2.logoutSection
import app.profile2.ProfileViewModel
import app.profile2.propertiesSection
import profile.ProfilePageViewModel
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import app.profile.overview.OverviewSection
import org.koin.androidx.compose.koinViewModel
import globalnav.GlobalNavigationTopBar
import ui.padding.plus
import ui.tabbar.tabHeight
import ui.theme2.AppTheme

/**
 * Profile page: a navigation top bar with the page toolbar and the list of profile sections.
 */
@Composable
internal fun ProfilePageUi(
    showBanner: Boolean,
    viewModel: ProfilePageViewModel = koinViewModel(scope = KoinCompositionHelper.scope)
) {
    // Reading the collected state here makes the whole page recompose on each new page state.
    val state = viewModel.state.collectAsState().value

    // The toolbar's notification click calls the view model's back action first, then the dismiss
    // callback handed in by the top bar.
    Scaffold(
        topBar = {
            GlobalNavigationTopBar { _, onDismiss ->
                ProfilePageToolbar(
                    hasNotifications = state.hasNewNotifications,
                    onNotificationClicked = { 
                        viewModel.onBack() 
                        onDismiss()
                    }
                )
            }
        }
    ) { paddingValues ->
        Content(
            paddingValues = paddingValues,
            showBanner = showBanner
        )
    }
}

@Composable
private fun Content(
    paddingValues: PaddingValues,
    showBanner: Boolean,
) {
    // Resolved without the explicit scope used above, so it can be a different instance from the
    // page view model.
    val viewModel = koinViewModel<ProfileViewModel>()
    val uiState by viewModel.uiState.collectAsState()

    // The background is drawn before the scaffold padding is applied, so it also covers the padded
    // area, while the bottom content padding lets the last item scroll clear of the tab bar and
    // system navigation bar.
    LazyColumn(
        // Bottom space for the tab bar, combined with the window insets
        contentPadding = PaddingValues(bottom = tabHeight).plus(
            WindowInsets.navigationBars.asPaddingValues()
        ),
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(paddingValues),
    ) {
        item(key = "overview_item") {
            OverviewSection()
        }

        propertiesSection(
            viewModel = viewModel,
            state = uiState,
        )

        // The banner item is always added, and the flag only goes to it as enabled.
        bannerSectionItem(showBanner = showBanner)

        logoutSection()
    }
}

private fun LazyListScope.bannerSectionItem(showBanner: Boolean) {
    // A fixed key keeps this item's identity stable when sections before it change.
    item(key = "premise_selling_banner_item") {
        NorbeRexUi(enabled = showBanner)
    }
}
