/*
 * Renders the no-bonus promotion in two layouts: a fixed-height collapsed card meant to share a
 * row, and a full-width expanded cell. Both show the same title, description, small text button
 * and image from resources, and both hand the same onClick to the card surface and to the button.
 * The file-level opt-in is needed because LocalMinimumInteractiveComponentEnforcement is an
 * experimental Material 3 API.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package cash.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.TextButton
import app.network3.clippedClickable
import app.resources2.R
import cell.CommonCell
import uikit.composition.VerticalSpacer
import uikit.composition.WeightSpacer
import ui.theme2.AppTheme

/**
 * Shared inset for both layouts; the collapsed card applies it to individual elements, while the
 * expanded cell applies it only at the start and top of the whole cell.
 */
private val padding = 12.dp

/**
 * Needs a RowScope for weight(1f); the medium shape, surface colour and onClick are all passed to
 * clippedClickable on the 140 dp column.
 */
@Composable
fun RowScope.NoBonusCollapsedV2(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .height(140.dp)
            .weight(1f)
            .clippedClickable(
                AppTheme.shapes.medium,
                AppTheme.colors.surface,
                onClick = onClick
            )
    ) {
        // The title gets horizontal and top padding and the description only horizontal padding,
        // so the 2 dp spacer is the only gap between them.
        Text(
            text = stringResource(R.string.no_bonus_title),
            modifier = Modifier
                .padding(horizontal = padding)
                .padding(top = padding),
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.title
        )
        VerticalSpacer(2.dp)
        Text(
            text = stringResource(R.string.no_bonus_description),
            modifier = Modifier.padding(horizontal = padding),
            color = AppTheme.colors.onSurfaceVariant,
            style = AppTheme.typography.body
        )
        WeightSpacer(1f)
        Row(verticalAlignment = Alignment.Bottom) {
            // The small button keeps its own size instead of the minimum touch target
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                // Uses the same onClick as the card, so tapping the button or the card surface
                // triggers the same action.
                TextButton(
                    text = stringResource(R.string.no_bonus_button),
                    modifier = Modifier.padding(padding),
                    size = ButtonSize.SMALL,
                    onClick = onClick
                )
            }
            WeightSpacer(1f)
            // ContentScale.Inside only scales the image down to fit its bounds, never up.
            Image(
                painter = painterResource(R.drawable.no_bonus_image),
                contentDescription = null,
                contentScale = ContentScale.Inside
            )
        }
    }
}

/**
 * Full-width variant: height(IntrinsicSize.Min) sizes the cell to the minimum intrinsic height of
 * its content. The start and top padding come after clippedClickable in the chain, so they inset
 * the content without shrinking the tappable area.
 */
@Composable
fun NoBonusExpandedV2(onClick: () -> Unit) {
    CommonCell(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clippedClickable(
                AppTheme.shapes.medium,
                AppTheme.colors.surface,
                onClick = onClick
            )
            .padding(start = padding, top = padding),
        verticalAlignment = Alignment.CenterVertically,
        TitleField = {
            Column {
                Text(
                    text = stringResource(R.string.no_bonus_title),
                    color = AppTheme.colors.onSurface,
                    style = AppTheme.typography.title
                )
                Text(
                    text = stringResource(R.string.no_bonus_description),
                    color = AppTheme.colors.onSurfaceVariant,
                    style = AppTheme.typography.body
                )
            }
        },
        subtitle = {
            WeightSpacer(1f)
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                // Unlike the collapsed version, the button has only bottom padding, since the
                // cell's own padding already covers the start and top.
                TextButton(
                    text = stringResource(R.string.no_bonus_button),
                    modifier = Modifier.padding(
                        bottom = padding
                    ),
                    size = ButtonSize.SMALL,
                    onClick = onClick
                )
            }
        },
        trailing = {
            Image(
                painter = painterResource(R.drawable.no_bonus_image),
                contentDescription = null
            )
        }
    )
}
