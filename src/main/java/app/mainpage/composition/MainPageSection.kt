/*
 * Draws titled sections for the main page in Compose. BaseSection is a section that always stays
 * open. CollapsableSection is a section whose body the caller opens and closes. Both put a shared
 * header, a gap and the caller's content in a padded column, and both return before drawing
 * anything when isHidden is set. The header row shows the title, a chevron when asked for, and a
 * "Show all" link, and it shimmers while isLoading is true. The caller holds the open state: the
 * header only reports clicks, and the section redraws when a new isOpened value comes in.
 */
package app.mainpage.composition

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.LinkButton
import logging.Logger
import resources.R
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.WeightSpacer
import uikit.composition.WidthSpacer
import uikit.composition.shimmer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import mainpage.Dimens

/**
 * Used for the column's top and bottom padding, the header's sides and, unless noContentPadding is
 * set, the content's sides, so changing it moves all three together.
 */
private val sectionPadding = 20.dp
private val sectionGap = 16.dp

/**
 * The header is built with isOpened true and no chevron, so this section cannot collapse.
 * onShowAllClick defaults to an empty lambda, not null, so "Show all" appears whenever isEmpty is
 * false, even if the caller passes no handler.
 */
@Composable
fun BaseSection(
    @StringRes titleId: Int,
    isEmpty: Boolean,
    isLoading: Boolean,
    noContentPadding: Boolean,
    isHidden: Boolean,
    onShowAllClick: () -> Unit = {},
    content: @Composable (modifier: Modifier) -> Unit,
) {
    // Hidden sections render nothing.
    if (isHidden) {
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .padding(vertical = sectionPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionHeader(
            text = stringResource(titleId),
            isOpened = true,
            isLoading = isLoading,
            isEmpty = isEmpty,
            hasChevron = false,
            onShowAllClick = onShowAllClick,
        )

        HeightSpacer(sectionGap)

        // The content gets a Modifier instead of being wrapped in padding, so it chooses where the
        // side padding goes. With noContentPadding it gets a bare Modifier and can reach the
        // column's edges.
        content(if (!noContentPadding) Modifier.padding(horizontal = sectionPadding) else Modifier)
    }
}

/**
 * onShowAllClick defaults to null here, so unlike BaseSection no "Show all" button appears unless
 * the caller supplies a handler.
 */
@Composable
fun CollapsableSection(
    @StringRes titleId: Int,
    isOpened: Boolean,
    isEmpty: Boolean,
    isLoading: Boolean,
    noContentPadding: Boolean,
    isHidden: Boolean,
    onTitlesClicked: () -> Unit,
    onShowAllClick: (() -> Unit)? = null,
    content: @Composable (modifier: Modifier) -> Unit,
) {
    // Hidden sections render nothing.
    if (isHidden) {
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .padding(vertical = sectionPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionHeader(
            text = stringResource(titleId),
            isOpened = isOpened,
            isLoading = isLoading,
            isEmpty = isEmpty,
            hasChevron = true,
            onHeaderClick = onTitlesClicked,
            onShowAllClick = onShowAllClick,
        )

        // When collapsed, only the header remains and content is not called, so anything the
        // content keeps with remember leaves composition and starts fresh when the section
        // reopens.
        if (isOpened) {
            HeightSpacer(sectionGap)
            content(if (!noContentPadding) Modifier.padding(horizontal = sectionPadding) else Modifier)
        } else {
            Logger.log("Section is collapsed")
        }
    }

}

@Composable
private fun SectionHeader(
    text: String,
    isOpened: Boolean,
    isLoading: Boolean,
    isEmpty: Boolean = false,
    hasChevron: Boolean,
    onHeaderClick: () -> Unit = {},
    onShowAllClick: (() -> Unit)? = null
) {
    // Padding comes before background and clickable, so the side padding falls outside the click
    // area. Shimmer is applied last, over the whole row, with a 26.dp rounded shape.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = sectionPadding)
            .background(AppTheme.colors.background)
            .clickable { onHeaderClick() }
            .shimmer(isLoading, RoundedCornerShape(26.dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the title whatever width is left after the button.
        SectionTitles(
            modifier = Modifier.weight(1f),
            text = text,
            isOpened = isOpened,
            hasChevron = hasChevron,
            onClick = onHeaderClick,
        )
        WeightSpacer(0.1f)

        // Empty sections, and sections with nothing to open, get no "Show all" button, so the title row takes the freed space.
        if (!isEmpty && onShowAllClick != null) {
            ShowAllButton(onClick = onShowAllClick)
        } else {
            Logger.log("Empty sections has no \"Show all\" button")
        }
    }
}

@Composable
private fun ShowAllButton(onClick: () -> Unit) {
    LinkButton(
        text = stringResource(R.string.show_all),
        size = ButtonSize.LARGE,
        doOnClick = onClick,
    )
}

@Composable
private fun SectionTitles(
    modifier: Modifier,
    text: String,
    isOpened: Boolean,
    hasChevron: Boolean,
    onClick: () -> Unit
) {
    // This Row has its own clickable that calls the same handler as the header row, so a tap on
    // the title still reaches onHeaderClick.
    Row(
        modifier.fillMaxHeight()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // One line, no wrapping, so a long title ends in an ellipsis and does not grow the
        // header's height.
        Text(
            text = text,
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = AppTheme.typography.sectionTitle
        )

        WidthSpacer(8.dp)

        if (hasChevron) {
            SectionChevron(isOpened)
        } else {
            Logger.log("Section is always opened (header has no chevron")
        }
    }
}

@Composable
private fun SectionChevron(isOpened: Boolean) {
    // The same arrow points down while collapsed and up while opened.
    Icon(
        modifier = Modifier.size(20.dp).rotate(if (isOpened) 180f else 0f),
        painter = painterResource(Dimens.titleIcon),
        contentDescription = null,
        tint = AppTheme.colors.textPrimary,
    )
}
