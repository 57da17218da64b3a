package ui.tabbar

import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ui.theme2.AppTheme

/** One tab of the regular bottom bar: its label and icon resources. */
data class TabItem(val labelRes: Int, val iconRes: Int)

/** The regular (non-premium) bottom tab bar; reports the index of the tapped tab. */
@Composable
fun TabBar(
    tabs: List<TabItem>,
    compactMode: Boolean = false,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    NavigationBar(
        modifier = Modifier.windowInsetsPadding(NavigationBarDefaults.windowInsets),
        containerColor = AppTheme.colors.tabBarBackground,
    ) {
        tabs.forEachIndexed { index, tab ->
            NavigationBarItem(
                selected = index == selectedIndex,
                onClick = { onTabSelected(index) },
                // In compact mode only the selected tab shows its label.
                alwaysShowLabel = !compactMode,
                icon = { Icon(painter = painterResource(tab.iconRes), contentDescription = null) },
                label = { Text(text = stringResource(tab.labelRes), style = AppTheme.typography.tabLabel) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = AppTheme.colors.tabIconSelected,
                    selectedTextColor = AppTheme.colors.tabTextSelected,
                    unselectedIconColor = AppTheme.colors.tabIcon,
                    unselectedTextColor = AppTheme.colors.tabText,
                ),
            )
        }
    }
}
