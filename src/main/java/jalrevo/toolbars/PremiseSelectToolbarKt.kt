/*
 * Draws the premise-select toolbar: a start-aligned title built from an Address, a select arrow
 * and an optional end action button. JalreVoToolbar wraps TitleRow in a clickable, shimmering
 * modifier, and TitleRow picks CustomEllipsizedTitle for a named address or MiddleEllipsizedTitle
 * for a plain-text one. MiddleEllipsizedTitle measures candidate strings with a TextMeasurer while
 * middleEllipsize binary-searches the longest start…end form that fits.
 */
package jalrevo.toolbars

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import address.Address
import uikit.composition.ToolBar
import uikit.composition.VerticalSpacer
import uikit.composition.shimmer
import ui.theme2.AppTheme
import app.uikit.AppIcons

@Composable
fun JalreVoToolbar(
    address: Address,
    titleBackground: Color = AppTheme.colors.toolbarBackground,
    actionButton: ActionButtonUiState? = null,
    onTitleClicked: () -> Unit
) {
    // With an action button the title only keeps its start padding
    val titlePadding = if (actionButton != null) {
        PaddingValues(start = 20.dp)
    } else {
        PaddingValues(horizontal = 20.dp)
    }
    // Padding comes before clickable, so the tap area is the title width inside the padding; the
    // shimmer is on only while the address is PremiseAddressLoading.
    ToolBar(
        title = {
            TitleRow(
                address,
                Modifier
                    .fillMaxWidth()
                    .padding(titlePadding)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = onTitleClicked
                    )
                    .shimmer(
                        visible = address is Address.PremiseAddressLoading,
                        shape = AppTheme.shapes.placeholder
                    )
            )
        },
        endIcon = {
            actionButton?.let {
                ActionButton(it.id, it.onClick)
            }
        },
        titlesPosition = Arrangement.Start,
        containerColor = titleBackground
    )
}

@Composable
private fun ActionButton(id: Int, onClick: () -> Unit) {
    // aspectRatio(1f) keeps the button square; id is used as a drawable resource id.
    IconButton(
        onClick = onClick,
        modifier = Modifier.aspectRatio(1f)
    ) {
        Image(
            painter = painterResource(id = id),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}

@Composable
private fun TitleRow(address: Address, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Any other Address case draws no text, leaving only the arrow in the row.
        when (address) {
            is Address.PremiseAddressNamed -> {
                // weight with fill = false lets the text shrink to leave room for the arrow but
                // not grow past its own width.
                CustomEllipsizedTitle(
                    title = address.name,
                    subtitle = address.address,
                    modifier = Modifier.weight(1f, fill = false)
                )
            }
            is Address.PremiseAddressText -> {
                MiddleEllipsizedTitle(
                    title = address.address,
                    modifier = Modifier.weight(1f, fill = false)
                )
            }
            else -> {}
        }

        VerticalSpacer(4.dp)

        Icon(
            painter = painterResource(AppIcons.SelectArrow),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.colors.toolbarIcon
        )
    }
}

@Composable
private fun MiddleEllipsizedTitle(title: String, modifier: Modifier = Modifier) {
    val style = AppTheme.typography.toolbarTitle
    val textMeasurer = rememberTextMeasurer()
    BoxWithConstraints(modifier = modifier) {
        // constraints.maxWidth is in pixels, the same unit the TextMeasurer reports, and is
        // Constraints.Infinity when the width is unbounded.
        val maxWidth = constraints.maxWidth
        // The longest start + "…" + end of the title that fits on one line.
        val shown = remember(title, style, maxWidth) {
            // Keyed on title, style and width, so the search reruns only when one of them changes.
            middleEllipsize(title, maxWidth) { textMeasurer.measure(it, style, maxLines = 1).size.width }
        }
        // TextOverflow.Ellipsis still trims the end if the result is too wide, for example when
        // even the bare ellipsis does not fit.
        Text(
            text = shown,
            color = AppTheme.colors.toolbarTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )
    }
}

private fun middleEllipsize(text: String, maxWidth: Int, widthOf: (String) -> Int): String {
    // An unbounded width or a title that already fits is returned unchanged.
    if (maxWidth == Constraints.Infinity || widthOf(text) <= maxWidth) return text
    // Binary search for how many of the title's characters fit around the ellipsis.
    var low = 0
    // kept ranges from 0 (only the ellipsis) to length - 1, since the full text is known not to
    // fit; the search relies on width growing with kept.
    var high = text.length - 1
    while (low < high) {
        // Rounding up makes kept greater than low, so the loop always ends. Example: length 8
        // gives low 0, high 7, first kept 4, tried as "ab…gh".
        val kept = (low + high + 1) / 2
        if (widthOf(keepEnds(text, kept)) <= maxWidth) low = kept else high = kept - 1
    }
    // If no kept value fits, low stays 0 and only the ellipsis is returned.
    return keepEnds(text, low)
}

/**
 * For odd kept the start gets the extra character: kept 5 on "abcdefgh" gives "abc…gh".
 */
private fun keepEnds(text: String, kept: Int): String =
    text.take(kept - kept / 2) + "\u2026" + text.takeLast(kept / 2)

/**
 * Both texts are emitted into the caller's Row, so the address comes first and the name follows on
 * the same line.
 */
@Composable
private fun CustomEllipsizedTitle(title: String, subtitle: String, modifier: Modifier = Modifier) {
    // Only the address text is weighted, so the Row measures the unweighted name first and the
    // address shrinks and ellipsizes into what is left.
    Text(
        text = subtitle,
        modifier = modifier,
        color = AppTheme.colors.toolbarTitle,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.toolbarTitle
    )
    Text(
        text = title,
        color = AppTheme.colors.toolbarTitle,
        maxLines = 1,
        style = AppTheme.typography.toolbarTitle
    )
}
