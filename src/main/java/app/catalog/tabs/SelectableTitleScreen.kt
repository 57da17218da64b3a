/*
 * Builds a pull-to-refresh screen whose top bar shows a tappable title followed by a down-arrow
 * icon. SelectableTitleScreenUi wraps PullRefreshScaffold and puts GlobalNavigationTopBar in its
 * top-bar slot. That bar's topBar lambda renders SelectableTitleToolbar, which places ScreenTitle
 * in Toolbar2 aligned to the start. A tap on the title runs onTitleClicked first and then the
 * dismiss callback that the navigation bar supplies. The content lambda gets the scaffold's
 * padding unchanged.
 */
package app.catalog.tabs

import ui.pullrefresh.PullRefreshScaffold
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.uikit.AppIcons
import uikit.composition.Toolbar2
import ui.theme2.AppTheme
import globalnav.GlobalNavigationTopBar

@Composable
private fun ScreenTitle(title: String, onTitleClicked: () -> Unit) {
    // The clickable covers the whole row, so a tap on the arrow also calls onTitleClicked. The
    // remembered interaction source keeps the ripple state across recompositions.
    Row(
        modifier = Modifier
            .padding(start = 20.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onTitleClicked
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f, fill = false),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.titleLarge
        )
        Icon(
            painter = painterResource(AppIcons.arrowDown),
            contentDescription = null,
            modifier = Modifier.padding(start = 4.dp, end = 20.dp).size(20.dp),
            tint = AppTheme.colors.onSurface
        )
    }
}

@Composable
private fun SelectableTitleToolbar(
    title: String,
    onTitleClicked: () -> Unit,
    onBack: (@Composable () -> Unit)?
) {
    // onBack goes straight into the navigationIcon slot, and its default of null is passed through
    // unchanged.
    Toolbar2(
        title = {
            ScreenTitle(title, onTitleClicked)
        },
        navigationIcon = onBack,
        titlesPosition = Arrangement.Start
    )
}


@Composable
fun SelectableTitleScreenUi(
    titleText: String,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    onTitleClicked: () -> Unit,
    onBack: (@Composable () -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit
) {
    PullRefreshScaffold(
        refreshing = refreshing,
        onRefresh = onRefresh,
        containerColor = AppTheme.colors.background,
        topBar = {
            GlobalNavigationTopBar(
                true,
                topBar = { _, onDismiss ->
                    SelectableTitleToolbar(titleText, { onTitleClicked(); onDismiss() }, onBack)
                }
            )
        },
        content = content
    )
}
