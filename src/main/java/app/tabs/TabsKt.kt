/*
 * Draws a horizontal row of selectable tabs from a list of Tab values, coloured by AppTheme. Tabs
 * builds each tab's content and an optional divider, then hands them to CustomTabRow, which picks
 * a fixed or a scrolling Material row. Selection is not stored here. The caller passes
 * selectedTabIndex and gets clicked positions back through onTabSelected, so it must update that
 * index for the highlight to move.
 */
package app.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.Tab as MaterialTab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme

@Composable
private fun ContentTab(tab: Tab, isSelected: Boolean) {
    // A selected tab uses the primary colour and the selected text style, while the others use
    // onSurfaceVariant and the plain tab style.
    val itemColor = if(isSelected) AppTheme.colors.primary else AppTheme.colors.onSurfaceVariant
    val textStyle = if(isSelected) AppTheme.typography.tabSelectedText else AppTheme.typography.tabText
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 4.dp),
            text = tab.name,
            color = itemColor,
            style = textStyle
        )

        // Only null hides the badge, so a counter of 0 still shows a "0" bubble.
        if(tab.counter != null) {
            val counterColor = if(isSelected) AppTheme.colors.primary else AppTheme.colors.onSurfaceVariant
            // Background comes before padding in the modifier chain, so the 5 dp side padding
            // falls inside the circular fill.
            Text(
                modifier = Modifier
                    .background(counterColor, shape = CircleShape)
                    .padding(horizontal = 5.dp),
                text = "${tab.counter}",
                color = AppTheme.colors.onPrimary,
                style = AppTheme.typography.tabCounter
            )
        }
    }
}

@Composable
private fun CustomTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color,
    contentColor: Color,
    scrollable: Boolean = false,
    divider: @Composable () -> Unit,
    tabs: @Composable () -> Unit
) {
    if(scrollable) {
        // An edge padding of zero makes the scrolling row start flush with its container instead
        // of using the Material default inset.
        ScrollableTabRow(
            selectedTabIndex,
            modifier,
            containerColor,
            contentColor,
            0.dp,
            divider = divider,
            tabs = tabs
        )
    } else {
        TabRow(
            selectedTabIndex,
            modifier,
            containerColor,
            contentColor,
            divider = divider,
            tabs = tabs
        )
    }
}

@Composable
fun Tabs(
    modifier: Modifier = Modifier,
    tabs: List<Tab>,
    selectedTabIndex: Int = 0,
    showDivider: Boolean = true,
    scrollable: Boolean = false,
    onTabSelected: (Int) -> Unit
) {
    CustomTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = AppTheme.colors.surface,
        contentColor = AppTheme.colors.primary,
        scrollable = scrollable,
        divider = {
            if(showDivider) {
                Divider(
                    color = AppTheme.colors.outline,
                    thickness = 2.dp
                )
            }
        },
        tabs = {
            tabs.forEachIndexed { index, tab ->
                val isSelected: Boolean = selectedTabIndex == index

                MaterialTab(
                    selected = isSelected,
                    onClick = { onTabSelected(index) },
                    content = { ContentTab(tab, isSelected) }
                )
            }
        }
    )
}
