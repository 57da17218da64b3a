/*
 * Renders the main settings screen from the view model's state flow. While the state is loading it
 * draws a shimmer skeleton, and once data arrives it draws a scaffold with a scrollable list of
 * grouped preferences and a delete-account entry pinned to the bottom. MainSettingsUi reads the
 * state and picks a branch, and both branches share SettingsToolbar, so back navigation works in
 * either one. Item lists pass from the state through MainPreferenceGroup into Category, which
 * turns each SettingsItem into a Preference row. Clicks go back to the view model through goBack
 * and showLogoutDialog, or to each item's own action.
 */
package settings.main.composition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uikit.composition.HorizontalSpacer as HSpacer
import uikit.composition.spacerShimmer
import uikit.composition.VerticalSpacer as VSpacer
import uikit.composition.Toolbar
import app.settings.screen.SettingsItem
import app.settings.screen.iconFor
import app.settings.screen.titleFor
import org.koin.androidx.compose.koinViewModel
import app.uikit.settings.Preference
import app.uikit.settings.PreferenceCategory
import app.uikit.settings.PreferenceDivider
import app.uikit.ComposeIconContainer
import settings.Res
import settings.main.SettingsMainViewModel
import stack.BottomStack
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes
import utils.plus

@Composable
internal fun MainSettingsUi(
    viewModel: SettingsMainViewModel = koinViewModel()
) {
    // collectAsState makes this composable recompose on every new state; the value is read once
    // per composition.
    val state = viewModel.state.collectAsState().value
    // isLoading is checked first, so the shimmer wins even if data is present; when neither branch
    // matches, nothing is drawn.
    when {
        state.isLoading -> SettingsShimmer(viewModel::goBack)
        state.state != null -> Settings(
            onBack = viewModel::goBack,
            mainItems = state.state.mainItems,
            secondaryItems = state.state.helpItems,
            onDeleteAccountClick = viewModel::showLogoutDialog,
        )
    }
}

@Composable
private fun Settings(
    onBack: () -> Unit,
    mainItems: List<SettingsItem>,
    secondaryItems: List<SettingsItem>,
    onDeleteAccountClick: () -> Unit,
) {
    // With safeDrawing insets, contentPadding also covers the system bars as well as the toolbar
    // and bottom bar heights, so the list is not hidden under the pinned delete entry.
    Scaffold(
        contentWindowInsets = WindowInsets.safeDrawing,
        topBar = {
            SettingsToolbar(onBack = onBack)
        },
        bottomBar = {
            BottomStack(
                modifier = Modifier.background(AppTheme.colors.background)
            ) {
                DeleteAccountPreference(onDeleteAccountClick = onDeleteAccountClick)
            }
        },
    ) { contentPadding ->
        MainPreferenceGroup(contentPadding, mainItems, secondaryItems)
    }
}

@Composable
private fun SettingsShimmer(
    onBack: () -> Unit,
) {
    // Only the skeleton gets this extra 20dp inset on the sides and bottom, added to the scaffold
    // padding through the imported plus.
    val shimmerPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 20.dp)
    Scaffold(
        topBar = {
            SettingsToolbar(onBack = onBack)
        },
        bottomBar = {
            ShimmerItem()
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { contentPadding ->
        ShimmerGroup(contentPadding.plus(shimmerPadding))
    }
}

@Composable
private fun SettingsToolbar(
    onBack: () -> Unit
) {
    Toolbar(
        title = stringResource(Res.string.settings),
        titleStyle = AppTheme.typography.title,
        navigationIcon = Res.drawable.ic_back,
        onNavigationClick = onBack,
    )
}

@Composable
private fun ShimmerGroup(
    padding: PaddingValues,
) {
    Column(
        modifier = Modifier.padding(padding),
    ) {
        // The skeleton mimics one category: a 22dp gap, a 20dp title bar, another 22dp gap, then
        // five placeholder rows.
        VSpacer(22.dp)
        ShimmerTitle()
        VSpacer(22.dp)
        repeat(5) { ShimmerItem() }
    }
}

@Composable
internal fun ShimmerItem() {
    // Each placeholder row is a 42dp circle, a 12dp gap and a 150x24dp bar, so with 8dp vertical
    // padding a row is 58dp tall.
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        spacerShimmer(
            width = 42.dp,
            height = 42.dp,
            shape = CircleShape,
        )
        HSpacer(12.dp)
        spacerShimmer(
            height = 24.dp,
            width = 150.dp,
            shape = ThemeShapes.small,
        )
    }
}

@Composable
private fun ShimmerTitle() {
    spacerShimmer(
        height = 20.dp,
        width = 200.dp,
        shape = ThemeShapes.small,
    )
}

@Composable
private fun Category(
    title: String,
    items: List<SettingsItem>,
) {
    PreferenceCategory(
        title = title,
    ) {
        // Each row's enabled flag is taken from showChevron, and its summary is left null when
        // trailing is null.
        items.forEachIndexed { index, item ->
            Preference(
                title = item.titleFor.getTextValue(),
                summary = item.trailing?.getTextValue(),
                icon = item.iconFor,
                enabled = item.showChevron,
                onClick = item.action,
            )

            // Dividers go only between rows: with three items, lastIndex is 2, so dividers follow
            // indices 0 and 1. An empty list draws only the category title.
            if (index < items.lastIndex) {
                PreferenceDivider()
            }
        }
    }
}

@Composable
private fun DeleteAccountPreference(
    onDeleteAccountClick: () -> Unit
) {
    // Clicking this row calls whatever the caller passes, which Settings wires to the view model's
    // showLogoutDialog.
    Preference(
        title = stringResource(Res.string.delete_account),
        paddingValues = PaddingValues(bottom = 16.dp),
        icon = ComposeIconContainer.ResContainer(
            Res.drawable.ic_trash,
        ),
        tint = Color.Red,
        onClick = onDeleteAccountClick,
    )
}

/**
 * Scrolling is applied before padding, so the scaffold padding is inside the scrollable content
 * and scrolls with it.
 */
@Composable
private fun MainPreferenceGroup(
    contentPadding: PaddingValues,
    mainItems: List<SettingsItem>,
    secondaryItems: List<SettingsItem>,
) = Column(
    modifier = Modifier
        .verticalScroll(
            state = rememberScrollState()
        )
        .padding(contentPadding),
) {
    // The common category is always shown, even when its list is empty, while the secondary
    // category is skipped when it has no items.
    Category(
        title = stringResource(Res.string.common_settings),
        items = mainItems,
    )
    if (secondaryItems.isNotEmpty()) {
        Category(
            title = stringResource(Res.string.secondary_settings),
            items = secondaryItems,
        )
    }
}
