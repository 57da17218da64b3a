/*
 * Renders a pull-to-refresh list of outages from the screen's view model state. VelneVanUi gets
 * the view model, collects its state and passes that state, together with the view model's back,
 * reload and item-click handlers, to VelneVanScaffold. The scaffold wraps OutagesList with a
 * refresh indicator and a top bar. Each row shows a tag, the outage name and a description built
 * from its period, with a trailing arrow. While state.isLoading is true the same rows are drawn
 * shimmering, without keys and not clickable.
 */
package shutdowns.list.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import Bz.clippedClickable
import app.network3.StyledText
import app.network3.TextFormatter.tintText
import app.uikit.tags.Tag
import logging.Logger
import org.koin.androidx.compose.getViewModel
import outage2.Outage
import outage2.OutageTag
import outage2.Period
import shutdowns.list.R
import velnevan.VelneVanViewModel
import shutdowns.VelneVanState
import velnevan.toIconResOrNull
import velnevan.toTagStyleOrNull
import velnevan.toText
import ui.pullrefresh.PullRefreshScaffold
import ui.theme2.AppTheme
import uikit.composition.shimmer
import uikit.composition.toolBarWithTitles

@Composable
private fun VelneVanScaffold(
    state: VelneVanState,
    onBackClick: () -> Unit,
    onPullRefresh: () -> Unit,
    onOutageClick: (String) -> Unit,
) {
    // The refresh indicator follows state.isRefreshing. That flag is separate from isLoading,
    // which only switches the rows to their placeholder look.
    PullRefreshScaffold(
        refreshing = state.isRefreshing,
        containerColor = AppTheme.colors.background,
        onRefresh = onPullRefresh,
        topBar = getTopBar(onBackClick),
    ) { paddings ->
        OutagesList(
            paddings = paddings,
            outages = state.outages,
            isLoading = state.isLoading,
            onOutageClick = onOutageClick,
        )
    }
}

/**
 * Returns a lambda instead of being a composable itself, so the string resource and theme colors
 * are read only when the scaffold calls the top bar during composition.
 */
private fun getTopBar(
    onBackClick: () -> Unit,
): @Composable () -> Unit = {
    toolBarWithTitles(
        title = stringResource(R.string.shutdowns_list_title),
        startIcon = R.drawable.ic_back,
        onStartClick = onBackClick,
        titleColor = AppTheme.colors.title,
    )
}

@Composable
private fun OutagesList(
    paddings: PaddingValues,
    outages: List<Outage>,
    isLoading: Boolean,
    onOutageClick: (String) -> Unit,
) {
    // The list state is remembered here, so the scroll position lasts only while this composable
    // stays in composition.
    LazyColumn(
        modifier = Modifier
            .padding(paddings)
            .fillMaxSize(),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.shutdowns_list_horizontal_padding),
            vertical = 16.dp,
        ),
        state = rememberLazyListState(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        fillOutagesList(
            isLoading = isLoading,
            outages = outages,
            onOutageClick = onOutageClick,
        )
    }
}

/**
 * While loading, the rows are drawn from the same outages list, so whatever the state holds in
 * that list at that time becomes the placeholder rows.
 */
private fun LazyListScope.fillOutagesList(
    isLoading: Boolean,
    outages: List<Outage>,
    onOutageClick: (String) -> Unit,
) {
    // In each row's modifier chain the 16 dp padding comes last, so it insets only the content
    // while the shadow, click area and shimmer cover the whole row. Loading drops the shadow to 0
    // dp and disables clicks.
    items(
        items = outages,
        // Stable keys only once real data is shown; placeholders while loading have none.
        key = if (!isLoading) {
            { outage: Outage -> outage.id }
        } else {
            // With a null key the lazy list keys rows by position. Once real data is shown, each
            // outage id must be unique, because Compose rejects duplicate keys.
            null
        },
    ) { outage ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(if (isLoading) 0.dp else 16.dp)
                .clippedClickable(
                    shape = AppTheme.shapes.medium,
                    color = AppTheme.colors.background,
                    enabled = !isLoading,
                    onClick = { onOutageClick(outage.id) },
                )
                .shimmer(isLoading, shape = AppTheme.shapes.small)
                .padding(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The content takes the remaining width and the arrow sits after it at the top-end
            // corner, so the content's layout leaves space for the arrow.
            Box(modifier = Modifier.weight(1f)) {
                OutageContent(outage)
            }
            OutageArrowIcon()
        }
    }
}

@Composable
fun VelneVanUi() {
    // The view model comes from Koin, resolved for the current view model store owner.
    val viewModel: VelneVanViewModel = getViewModel()
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // scaffold.
    val state by viewModel.state.collectAsStateWithLifecycle()
    VelneVanScaffold(
        state = state,
        onBackClick = viewModel::onBackClick,
        onPullRefresh = viewModel::reload,
        onOutageClick = viewModel::onItemClick,
    )
}

@Composable
private fun OutageContent(outage: Outage) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        OutageTagView(outage.type)
        OutageInfo(
            name = outage.name,
            isProviderUnknown = outage.isProviderUnknown,
            period = outage.period,
        )
    }
}

@Composable
private fun OutageTagView(tag: OutageTag) {
    // Tag returns Unit, which is not null, so the warning branch runs only when no style exists
    // for the tag type. In that case no tag is drawn, and the warning is logged again on every
    // recomposition of that row.
    tag.toTagStyleOrNull()?.let {
        Tag(
            text = it.text,
            tagStyle = it.iconStyle,
            color = it.backgroundColor,
            textColor = it.textColor,
            textStyle = it.textStyle,
            iconRes = tag.toIconResOrNull(),
            modifier = Modifier.defaultMinSize(minHeight = it.minHeight),
        )
    } ?: Logger.w("Tag view is hidden cause unknown tag type found.")
}

@Composable
private fun OutageNameText(name: String) {
    Text(
        text = name,
        color = AppTheme.colors.text,
        style = AppTheme.typography.title,
    )
}

@Composable
private fun OutageInfo(
    name: String,
    isProviderUnknown: Boolean,
    period: Period,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        OutageNameText(name)
        // The info icon is created only when the provider is unknown. OutageDescription also uses
        // its presence to decide whether the fixed description text is included.
        OutageDescription(
            period = period,
            color = AppTheme.colors.textSecondary,
            icon = painterResource(R.drawable.ic_info).takeIf { isProviderUnknown },
        )
    }
}

@Composable
private fun OutageArrowIcon() {
    // The arrow is decorative, so it has no content description.
    Icon(
        painter = painterResource(R.drawable.ic_arrow),
        contentDescription = null,
        tint = AppTheme.colors.icon,
    )
}

@Composable
private fun OutageDescription(
    period: Period,
    color: Color,
    icon: Painter?,
) {
    val periodText = period.toText()
    val description = stringResource(R.string.shutdowns_list_outage_description)
    val highlightedPart = StyledText.AccentText(stringResource(R.string.shutdowns_list_outage_highlight))
    // With an icon, the text is the description, a newline, then the period text, for example
    // "D\nP". Without an icon, the string starts with the newline, and trim removes it so that
    // only the period text remains.
    val descriptionPlusContent =
        ((if (icon != null) description else "") + "\n" + periodText).trim()
    // The highlight string is wrapped as an accent part and passed with the accent color to
    // tintText. The styled result is used by both layouts below.
    val text = descriptionPlusContent.tintText(
        AppTheme.colors.accent,
        arrayOf(highlightedPart),
    )
    // With an icon, a 16 dp icon tinted like the text sits top-aligned before the text with a 4 dp
    // gap. Without one, the same styled text is shown alone.
    if (icon != null) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = color,
            )
            Text(
                text = text,
                color = color,
                style = AppTheme.typography.body,
            )
        }
    } else {
        Text(
            text = text,
            color = color,
            style = AppTheme.typography.body,
        )
    }
}
