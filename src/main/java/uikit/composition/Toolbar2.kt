/*
 * Draws a top app bar in Compose with three horizontal slots: a start icon, a title area and an
 * end icon. The slot-based ToolBar passes caller composables straight through. The string-based
 * ToolBar turns resource ids into DefaultIcon buttons and turns strings into LazyTitles, which
 * shows a shimmer while loading. Both go through CustomTopAppBar, which lays the slots out as
 * three Rows inside CustomAppBar's fixed-height Surface. A single titlesPosition value sets the
 * title Row's arrangement, the slot weights, the Column alignment from titlesAlignment and the
 * padding from titlesPadding.
 */
package uikit.composition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.beldevia.strana_android.R
import logging.Logger
import ui.theme2.AppTheme

/**
 * Height of the inner content Row only. Window insets and any vertical content padding are added
 * outside it, so the visible bar can be taller than this.
 */
val toolbarHeight = 64.dp

@Composable
private fun TitlesShimmer() {
    // Takes half of the width the titles Column gives it. It stands in for both the title and the
    // subtitle while loading.
    Box(
        Modifier.fillMaxWidth(0.5f).customShimmer(
            true,
            brush = AppTheme.shapes.placeholder
        )
    )
}

// Horizontal padding that keeps the titles clear of the missing icon slots.
private fun titlesPadding(
    padding: Dp,
    isStartIconNeeded: Boolean,
    isEndIconNeeded: Boolean,
    isTitleCentralized: Boolean
): PaddingValues {
    // Exactly one of these four flags is true for any pair of inputs, so the when below always
    // resolves through them.
    val noIcons = !isStartIconNeeded && !isEndIconNeeded
    val bothIcons = isStartIconNeeded && isEndIconNeeded
    val onlyStartIcon = isStartIconNeeded && !isEndIconNeeded
    val onlyEndIcon = isEndIconNeeded && !isStartIconNeeded
    // The centered check is tested first, so a centered title with a single icon still gets no
    // padding. Example: start icon only, not centered, padding p gives PaddingValues(end = p),
    // which pads the side that has no icon.
    return when {
        bothIcons || isTitleCentralized -> PaddingValues()
        noIcons -> PaddingValues(horizontal = padding)
        onlyStartIcon -> PaddingValues(end = padding)
        onlyEndIcon -> PaddingValues(start = padding)
        else -> PaddingValues()
    }
}

/**
 * Slot-based variant. It passes zero content padding, while the string variant keeps
 * AppBarDefaults.ContentPadding. It also leaves contentColor to contentColorFor(containerColor).
 */
@Composable
fun ToolBar(
    windowInsets: WindowInsets = AppBarDefaults.topAppBarWindowInsets,
    title: (@Composable () -> Unit)? = null,
    startIcon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null,
    titlesPosition: Arrangement.Horizontal = Arrangement.Start,
    containerColor: Color = AppTheme.colors.toolbarBackground
) {
    CustomTopAppBar(
        windowInsets = windowInsets,
        title = title,
        titlesPosition = titlesPosition,
        startIcon = startIcon,
        endIcon = endIcon,
        backgroundColor = containerColor,
        contentPadding = PaddingValues(0.dp)
    )
}

/**
 * String and resource-id variant. contentColor tints only the start icon, and iconTint tints only
 * the end icon.
 */
@Composable
fun ToolBar(
    modifier: Modifier = Modifier, isLoading: Boolean = false,
    windowInsets: WindowInsets = AppBarDefaults.topAppBarWindowInsets,
    title: String? = null,
    titleStyle: TextStyle = AppTheme.typography.title.copy(color = AppTheme.colors.textPrimary),
    subtitle: String? = null,
    titlesPosition: Arrangement.Horizontal = Arrangement.Start,
    subtitleStyle: TextStyle = AppTheme.typography.subtitle.copy(color = AppTheme.colors.textSecondary),
    startIconRes: Int? = null, onStartClick: () -> Unit = {},
    endIconRes: Int? = null, onEndClick: () -> Unit = {},
    containerColor: Color = AppTheme.colors.toolbarBackground,
    contentColor: Color = AppTheme.colors.iconPrimary, iconTint: Color = AppTheme.colors.iconPrimary
) {
    // These lambdas are never null, so both icon Rows are always composed. With a null resource
    // id, DefaultIcon simply emits nothing.
    val startIcon: @Composable () -> Unit = { DefaultIcon(startIconRes, contentColor, onStartClick) }
    val endIcon: @Composable () -> Unit = { DefaultIcon(endIconRes, iconTint, onEndClick) }
    // Padding is decided from which resource ids are non-null and from whether the position equals
    // Arrangement.Center, not from what the icons actually render.
    val titles: @Composable () -> Unit = {
        LazyTitles(
            titleStyle = titleStyle,
            subtitleStyle = subtitleStyle,
            modifier = Modifier.padding(
                titlesPadding(
                    dimensionResource(R.dimen.uikit_toolbar_titles_padding),
                    isStartIconNeeded = startIconRes != null,
                    isEndIconNeeded = endIconRes != null,
                    isTitleCentralized = titlesPosition == Arrangement.Center
                )
            ),
            title = title,
            subtitle = subtitle,
            titlesPosition = titlesPosition,
            isLoading = isLoading
        )
    }

    CustomTopAppBar(
        modifier = modifier,
        windowInsets = windowInsets,
        title = titles,
        titlesPosition = titlesPosition,
        startIcon = startIcon,
        endIcon = endIcon,
        backgroundColor = containerColor
    )
}

/**
 * Converts the Row arrangement into the matching Column alignment, so multi-line titles line up
 * the same way as the Row places them.
 */
private fun titlesAlignment(
    titlesPosition: Arrangement.Horizontal
): Alignment.Horizontal {
    return when (titlesPosition) {
        Arrangement.Start -> Alignment.Start
        Arrangement.Center -> Alignment.CenterHorizontally
        Arrangement.End -> Alignment.End
        else -> {
            // Any other arrangement, for example SpaceBetween, falls back to Start. It is logged
            // every time this runs, which means on each composition of LazyTitles.
            val defaultAlignment = Alignment.Start
            Logger.log("Unexpected toolbar titles position found: $titlesPosition. Titles aligned to start (default option)")
            defaultAlignment
        }
    }
}

/**
 * Shared shell for the top bar. It has no state and only arranges the slot content it is given.
 */
@Composable
private fun CustomAppBar(
    windowInsets: WindowInsets, backgroundColor: Color, contentColor: Color,
    elevation: Dp, contentPadding: PaddingValues, shape: Shape,
    modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit
) {

    // The Surface itself is transparent, so the colour comes only from the background modifier
    // below, while the shape and elevation still apply.
    val color = Color.Transparent

    // The background is applied before the caller's modifier and before the insets padding. That
    // lets the colour also fill the inset area, such as under the status bar, while the content is
    // pushed below it.
    Surface(
        modifier = Modifier.background(backgroundColor).then(modifier).windowInsetsPadding(windowInsets),
        shape = shape,
        color = color,
        contentColor = contentColor,
        elevation = elevation
    ) {
        // SpaceBetween pushes the first slot to the start and the last slot to the end, with
        // leftover space between them.
        Row(
            modifier = Modifier.fillMaxWidth().padding(contentPadding).height(toolbarHeight),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}

/**
 * Always emits three Rows in start, title, end order, even when a slot is null, so the weight
 * split stays the same.
 */
@Composable
private fun CustomTopAppBar(
    modifier: Modifier = Modifier, windowInsets: WindowInsets,
    title: (@Composable () -> Unit)? = null,
    titlesPosition: Arrangement.Horizontal = Arrangement.Start,
    startIcon: (@Composable () -> Unit)? = null, endIcon: (@Composable () -> Unit)? = null,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    contentPadding: PaddingValues = AppBarDefaults.ContentPadding, shape: Shape = RectangleShape,
    elevation: Dp = 0.dp
) {

    CustomAppBar(
        windowInsets = windowInsets,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        contentPadding = contentPadding,
        shape = shape,
        modifier = modifier
    ) {
        // Centered titles keep their own width while the icon slots share the rest equally.
        val titleModifier = when (titlesPosition) {
            // When not centered, the icon Rows take their natural width and the title Row takes
            // all the rest. Example: on a 360dp bar with two 48dp icons, the title gets 264dp.
            Arrangement.Center -> Modifier.fillMaxHeight()
            else -> Modifier.fillMaxHeight().weight(1f)
        }
        val iconModifier = when (titlesPosition) {
            // When centered, the two icon Rows split the remaining width equally. Example: 360dp
            // minus a 120dp title leaves 120dp for each icon Row, so the title sits in the middle
            // whatever the icon widths are.
            Arrangement.Center -> Modifier.fillMaxHeight().weight(1f)
            else -> Modifier.fillMaxHeight()
        }

        Row(
            modifier = iconModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null slot leaves an empty Row, and in the centered layout that empty Row still
            // takes its weighted share.
            startIcon?.invoke()
        }

        Row(
            modifier = titleModifier,
            horizontalArrangement = titlesPosition,
            verticalAlignment = Alignment.CenterVertically
        ) {
            title?.invoke()
        }

        Row(
            modifier = iconModifier,
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            endIcon?.invoke()
        }
    }

}

/**
 * Returns nothing when iconRes is null, so the caller's Row stays empty.
 */
@Composable
private fun DefaultIcon(
    iconRes: Int?, contentColor: Color, onClick: () -> Unit
) = iconRes?.let {
    IconButton(onClick = onClick) {
        // No content description is set for the icon.
        Icon(painterResource(it), null, tint = contentColor)
    }
}

/**
 * Each line is shown only if its string is non-null, and each is limited to one ellipsized line.
 * With both null, the Column is empty.
 */
@Composable
private fun ColumnScope.DefaultTitle(
    title: String? = null, titleStyle: TextStyle, subtitle: String? = null,
    subtitleStyle: TextStyle
) {
    title?.let {
        Text(
            text = it,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleStyle
        )
    }
    subtitle?.let {
        Text(
            text = it,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = subtitleStyle
        )
    }
}

/**
 * Chooses between the loading placeholder and the text titles.
 */
@Composable
private fun LazyTitles(
    titleStyle: TextStyle, subtitleStyle: TextStyle, modifier: Modifier = Modifier,
    title: String? = null, subtitle: String? = null,
    titlesPosition: Arrangement.Horizontal = Arrangement.Start,
    isLoading: Boolean = false
) {

    val alignment = titlesAlignment(titlesPosition)

    // Vertical placement comes from the title Row, which centers this Column vertically within the
    // bar height.
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = alignment) {
        // While loading, the title and subtitle are not shown, even if they are non-null.
        if (isLoading) TitlesShimmer()
        else DefaultTitle(title, titleStyle, subtitle, subtitleStyle)
    }

}

/**
 * The toolbar screens call Toolbar2 with a text title: [ToolBar] with a navigation (start) icon
 * and an optional action (end) icon. The navigation click is the first of the handlers given.
 */
@Suppress("LongParameterList")
@Composable
fun Toolbar2(
    title: String?,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    titleStyle: TextStyle = AppTheme.typography.title.copy(color = AppTheme.colors.textPrimary),
    subtitleStyle: TextStyle = AppTheme.typography.subtitle.copy(color = AppTheme.colors.textSecondary),
    navigationIcon: Int? = null,
    onNavigationClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    actionIcon: Int? = null,
    onActionClick: () -> Unit = {},
    backgroundColor: Color = AppTheme.colors.toolbarBackground,
    contentColor: Color = AppTheme.colors.iconPrimary,
    iconTintColor: Color = contentColor,
    isLoading: Boolean = false,
) = ToolBar(
    modifier = modifier,
    isLoading = isLoading,
    title = title,
    titleStyle = titleStyle,
    subtitle = subtitle,
    subtitleStyle = subtitleStyle,
    startIconRes = navigationIcon,
    onStartClick = onNavigationClick ?: onBackClick ?: {},
    endIconRes = actionIcon,
    onEndClick = onActionClick,
    containerColor = backgroundColor,
    contentColor = iconTintColor,
    iconTint = iconTintColor,
)

/**
 * Toolbar2 with a composable title: the navigation (left) content at the start, the actions at
 * the end.
 */
@Composable
fun Toolbar2(
    title: @Composable () -> Unit,
    navigationIcon: (@Composable () -> Unit)? = null,
    leftIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    actionContent: (@Composable () -> Unit)? = null,
    backgroundColor: Color = AppTheme.colors.toolbarBackground,
    titlesPosition: Arrangement.Horizontal = Arrangement.Start,
) = ToolBar(
    title = title,
    startIcon = navigationIcon ?: leftIcon,
    endIcon = when {
        // actions wins over actionContent when both are given. It is wrapped in a Row to provide
        // its RowScope receiver and to center it vertically. Otherwise actionContent is passed on
        // as it is, which may be null.
        actions != null -> {
            { Row(verticalAlignment = Alignment.CenterVertically) { actions() } }
        }
        else -> actionContent
    },
    titlesPosition = titlesPosition,
    containerColor = backgroundColor,
)

/** [Toolbar2] with a text title, under the name Toolbar. */
@Composable
fun Toolbar(
    title: String?,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    titleStyle: TextStyle = AppTheme.typography.title.copy(color = AppTheme.colors.textPrimary),
    navigationIcon: Int? = null,
    onNavigationClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    backgroundColor: Color = AppTheme.colors.toolbarBackground,
    isLoading: Boolean = false,
) = Toolbar2(
    title = title,
    modifier = modifier,
    subtitle = subtitle,
    titleStyle = titleStyle,
    navigationIcon = navigationIcon,
    onNavigationClick = onNavigationClick,
    onBackClick = onBackClick,
    backgroundColor = backgroundColor,
    isLoading = isLoading,
)

/** [Toolbar2] with a composable title, under the name Toolbar. */
@Composable
fun Toolbar(
    title: @Composable () -> Unit,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    backgroundColor: Color = AppTheme.colors.toolbarBackground,
) = Toolbar2(title = title, navigationIcon = navigationIcon, actions = actions, backgroundColor = backgroundColor)
