/*
 * Adds the report's blocks section to a lazy list as a single item. While the state is loading it
 * shows a shimmer placeholder; otherwise it shows a titled list of blocks, each a clickable cell
 * with a numbered round badge. detailedBlocksSection chooses between the two, DetailBlocks lays
 * out rows and dividers, SectionItem builds each cell and TextedBadge draws its number. A tap
 * passes the chosen block up through onSectionClick.
 */
package app.report.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.blocks.BlocksSectionState
import cell.CommonCell
import com.beldevia.data.model.domain.zalratia.LormeRioBlock
import java.util.Locale
import ui.report.IncomeDrawableIds
import ui.report.IncomeStringIds
import ui.theme2.AppTheme
import uikit.composition.VerticalSpacer

/**
 * Badge numbers are the 1-based list position, so the third block shows 03.
 */
@Composable
private fun DetailBlocks(
    blocks: List<LormeRioBlock>,
    onBlockClick: (LormeRioBlock) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = IncomeStringIds.report_blocks_title),
            modifier = Modifier.padding(horizontal = 20.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.titleMedium
        )
        VerticalSpacer(height = 16.dp)
        blocks.forEachIndexed { index, block ->
            SectionItem(
                title = block.name,
                index = index + 1,
                onClick = { onBlockClick.invoke(block) }
            )
            // Dividers go only between rows, so n blocks get n - 1 dividers and the last row has
            // none.
            if (index != blocks.lastIndex)
                Divider(
                    modifier = Modifier.padding(
                        start = 68.dp,
                        end = 20.dp,
                        top = 8.dp,
                        bottom = 8.dp
                    )
                )
        }
    }
}

/**
 * clickable comes before padding, so the tap area also covers the 20dp side padding; titles longer
 * than two lines end with an ellipsis.
 */
@Composable
private fun SectionItem(
    title: String,
    index: Int,
    onClick: () -> Unit,
) {
    CommonCell(
        modifier = Modifier
            .clickable { onClick.invoke() }
            .padding(horizontal = 20.dp),
        icon = { TextedBadge(index) },
        TitleField = {
            Text(
                text = title,
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.bodyLarge
            )
        },
        trailing = {
            Icon(
                painter = painterResource(IncomeDrawableIds.ic_cell_trailing),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.iconSecondary
            )
        },
    )
}

@Composable
private fun TextedBadge(index: Int) {
    Box(
        modifier = Modifier
            .size(size = 36.dp)
            .background(
                AppTheme.colors.primary,
                CircleShape
            )
    ) {
        // Pads to at least two digits: 1 shows as 01, 12 as 12, 100 as 100. The fixed locale keeps
        // the output independent of the device's default locale.
        Text(
            text = String.format(Locale.forLanguageTag("ru"), "%02d", index),
            modifier = Modifier.align(Alignment.Center),
            color = AppTheme.colors.textOnPrimary,
            style = AppTheme.typography.labelSmall
        )
    }
}

internal fun LazyListScope.detailedBlocksSection(
    state: BlocksSectionState,
    onSectionClick: (LormeRioBlock) -> Unit
) {
    item {
        // Loading takes priority, so the shimmer shows even when blocks are already present. When
        // not loading and blocks are null or empty, the item stays in the list but draws nothing.
        if (state.loading) {
            BlocksShimmer()
        } else if (!state.blocks.isNullOrEmpty())
            DetailBlocks(
                blocks = state.blocks,
                onBlockClick = onSectionClick
            )
    }
}
