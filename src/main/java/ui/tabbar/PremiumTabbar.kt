/*
 * Draws the bottom navigation bar. PremiumTabBar maps the selected PremiseUsersViewModel value to
 * a PremiumTab, lays out a pill-shaped TabRow with one ContentTab per enum entry, and passes tab
 * clicks back through onTabSelected. Each ContentTab gets its icon, text and background colors
 * from getColors, based on its selected flag. The bar keeps no selection state of its own, so the
 * caller must pass the new value back in selectTab for the highlight to move.
 */
package ui.tabbar

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer

val tabHeight = 80.dp

/**
 * Рендерит таб внутри TabRow.
 *
 * - Центр: иконка + текст таба.
 * - Адаптивные цвета: активный/неактивный.
 */
@Composable
private fun ContentTab(
    tab: PremiumTab,
    selected: Boolean,
    onTabSelected: (PremiseUsersViewModel) -> Unit,
) {
    // Destructuring goes by ColorsData component order, so these names must stay in the order
    // tint, text, background.
    val (tintColor, textColor, backgroundColor) = getColors(selected)
    // Remembered so the same source survives recomposition; because indication is null below, taps
    // show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The circular background comes before selectable and padding, so the highlight also covers
    // the 7dp padding around the icon and label.
    Column(
        modifier =
            Modifier
                .background(backgroundColor, CircleShape)
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    role = Role.Tab,
                    onClick = { onTabSelected(tab.tab) },
                ).padding(7.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(tab.iconRes),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = tintColor,
        )

        Text(
            text = stringResource(tab.labelRes),
            color = textColor,
            style = AppTheme.typography.tabLabel,
        )

        HeightSpacer(4.dp)
    }
}

@Composable
private fun getColors(selected: Boolean): ColorsData =
    when {
        // Unselected tabs use the bar's own background color, so only the selected tab shows a
        // visible circle.
        selected ->
            ColorsData(
                tintColor = AppTheme.colors.tabIconSelected,
                textColor = AppTheme.colors.tabTextSelected,
                backgroundColor = AppTheme.colors.tabBackgroundSelected,
            )
        else ->
            ColorsData(
                tintColor = AppTheme.colors.tabIcon,
                textColor = AppTheme.colors.tabText,
                backgroundColor = AppTheme.colors.tabBarBackground,
            )
    }

/** Tab bar навигации с вкладками. */
@Composable
fun PremiumTabBar(
    selectTab: PremiseUsersViewModel,
    onTabSelected: (PremiseUsersViewModel) -> Unit,
) {
    // An unknown value falls back to MAIN and is logged, so some tab is always highlighted.
    val currentTab = PremiumTab.toTab(selectTab)

    // The inset padding keeps the bar clear of the system navigation bar.
    Box(
        modifier =
            Modifier
                .wrapContentHeight()
                .windowInsetsPadding(NavigationBarDefaults.windowInsets),
        contentAlignment = Alignment.Center,
    ) {
        // Modifier order matters here: the shadow follows the full bounds, then come 16dp of outer
        // padding, a fixed 64dp height, the pill background and 4dp of inner padding.
        // selectedTabIndex uses the ordinal, which matches each tab's position in the loop below
        // because both follow enum declaration order.
        TabRow(
            selectedTabIndex = currentTab.ordinal,
            modifier =
                Modifier
                    .shadow(
                        elevation = 40.dp,
                        shape = CircleShape,
                        ambientColor = AppTheme.colors.tabBarShadow,
                    ).padding(16.dp)
                    .fillMaxWidth()
                    .height(64.dp)
                    .background(AppTheme.colors.tabBarBackground, CircleShape)
                    .padding(4.dp),
            containerColor = Color.Transparent,
            contentColor = Color.Unspecified,
            indicator = PremiumTabbarComposables.tabsLambda,
            divider = PremiumTabbarComposables.iconLambda,
        ) {
            // currentTab == tab holds for exactly one entry, so only one tab is drawn as selected.
            PremiumTab.entries.forEach { tab ->
                ContentTab(tab, currentTab == tab, onTabSelected)
            }
        }
    }
}
