/*
 * Builds main-page sections in Compose: each section is a header row holding a title and an
 * optional "Show all" button, followed by content the caller supplies. BaseSection always shows
 * its content and passes canexpand false, so its header draws no chevron. CollapsableSection draws
 * the chevron, forwards title clicks to the caller and shows content only while the caller's
 * expanded flag is true. Expansion state is not held here, so the caller must flip expanded in
 * onTitlesClicked. Both entry points emit nothing when hidden is true, and both hand content a
 * modifier with horizontal padding unless isPaddingDisable is set.
 */
package main_page.composition

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import logging.Logger
import resources.R
import theme.AppTheme
import ui.button.Button
import app.button.ButtonSize
import ui.common.HorizontalSpacer
import ui.common.VerticalSpacer
import ui.common.WeightSpacer
import ui.common.highlight

/**
 * Used both as the section's vertical padding and as the content's horizontal inset.
 */
private val SectionPadding = 20.dp
private val ContentSpacing = 16.dp

/* ---------- building blocks ---------- */

@Composable
private fun SectionTitles(modifier: Modifier, title: String, isExpanded: Boolean, canexpand:Boolean, onClick: () -> Unit) {
    // The title area handles taps itself with the same callback the header row uses, so a tap
    // anywhere in the header reaches onTitlesClick.
    Row(
        modifier
            .fillMaxHeight()
            .clickable { onClick() }
    ) {
        Text(
            title,
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.sectionTitle
        )
        HorizontalSpacer(8.dp)
        // Only collapsible headers get a chevron; the fixed case just logs and adds nothing to the
        // row.
        if (canexpand) {
            Chevron(isExpanded)
        } else Logger.log("Section is always opened (header has no chevron")
    }
}
@Composable
private fun ShowAllButton(onClick: () -> Unit) {
    // The label comes from string resources, so it follows the device locale.
    Button(text = stringResource(R.string.show_all), size = ButtonSize.LARGE, onClick = onClick)
}

@Composable
fun BaseSection(
    titleRes: Int,
    isEmpty: Boolean,
    showAllClickable: Boolean,
    isPaddingDisable: Boolean,
    hidden: Boolean,
    contentPadding: PaddingValues = PaddingValues(vertical = SectionPadding, horizontal = 0.dp),
    onShowAllClick: () -> Unit = {},
    content: @Composable (Modifier) -> Unit
) {
    // Returning before any layout means a hidden section takes no space at all, not even its
    // padding.
    if (hidden) return
    
    val sectionModifier = Modifier
        .fillMaxSize()
        .background(AppTheme.colors.surface)
        .padding(contentPadding)
    
    // With padding enabled and the default contentPadding, content gets 0.dp plus 20.dp on each
    // side, while the header keeps its own 20.dp inset.
    val contentModifier = if (isPaddingDisable) Modifier else Modifier.padding(horizontal = SectionPadding)
    
    Column(
        modifier = sectionModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        
        // Always shown as expanded, without chevron
        SectionHeader(
            title = stringResource(titleRes),
            isExpanded = true,
            showAllClickable = showAllClickable,
            isEmpty = isEmpty,
            canexpand = false,
            onShowAllClick = onShowAllClick
        )
        
        VerticalSpacer(ContentSpacing)
        // Content receives the modifier rather than having it applied for it, so padding only
        // takes effect if the content passes it on.
        content(contentModifier)
    }
}

@Composable
fun CollapsableSection(
    titleRes: Int,
    expanded: Boolean,
    isEmpty: Boolean,
    showAllClickable: Boolean,
    isPaddingDisable: Boolean,
    hidden: Boolean,
    onTitlesClicked: () -> Unit,
    onShowAllClick: () -> Unit = {},
    content: @Composable (Modifier) -> Unit
) {
    // Same early exit as BaseSection: no header, no background and no padding are drawn.
    if (hidden) return
    
    val contentModifier = if (isPaddingDisable) Modifier else Modifier.padding(horizontal = SectionPadding)
    
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surface)
            .padding(vertical = SectionPadding, horizontal = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header with chevron
        SectionHeader(
            title = stringResource(titleRes),
            isExpanded = expanded,
            showAllClickable = showAllClickable,
            isEmpty = isEmpty,
            canexpand = true,
            onTitlesClick = onTitlesClicked,
            onShowAllClick = onShowAllClick
        )
        // When collapsed, only the header and the 20.dp top and bottom padding remain, since the
        // spacer is skipped along with the content.
        if (expanded) {
            VerticalSpacer(ContentSpacing)
            content(contentModifier)
        } else {
            Logger.log("Section is collapsed")
        }
    }
}

@Composable
private fun SectionHeader(
    title: String,
    isExpanded: Boolean,
    showAllClickable: Boolean,
    isEmpty: Boolean = false,
    canexpand: Boolean,
    onTitlesClick: () -> Unit = {},
    onShowAllClick: () -> Unit = {}
) {
    // Padding comes before background and clickable, so the 20.dp margin on each side is neither
    // drawn nor tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal =  20.dp)
            .background(AppTheme.colors.surface)
            .clickable { onTitlesClick() }
            .highlight(showAllClickable, cornerRadius = 26.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SectionTitles(
            modifier = Modifier.weight(1f),
            title = title,
            isExpanded = isExpanded,
            canexpand = canexpand,
            onClick = onTitlesClick
            
        )
        WeightSpacer(0.1f)
        // An empty section never shows the button, whatever showAllClickable says.
        if (!isEmpty) {
            ShowAllButton(onShowAllClick)
        } else {
            Logger.log("Empty sections has no \"Show all\" button")
        }
        
    }
}
