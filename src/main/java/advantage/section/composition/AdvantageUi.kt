/*
 * Renders one advantage block: an optional subtitle, then body text that is capped at five lines
 * while collapsed, plus a toggle link shown only when the full text needs more than five lines.
 * The body Text reports its laid-out width into textWidthPx through onTextLayout. textIsLarge then
 * re-measures the whole text at that width with the same body style, so the toggle can appear only
 * after the text has been laid out once. The caller owns the collapse state, and the button only
 * reports the inverted value back.
 */
package advantage.section.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.button.LinkButton
import res.dimens.SizeRes
import res.dimens.SpacingRes
import res.dimens.TextSizeRes
import uikit.composition.HeightSpacer
import ui.theme2.AppTheme

@Composable
fun AdvantageUi(
    subtitle: String,
    text: String,
    isCollapsed: Boolean,
    onCollapsedTextButtonClicked: (Boolean) -> Unit,
) {
    // Zero means the text has not been laid out yet. Writing the width from onTextLayout triggers
    // recomposition, so textIsLarge then measures with the real width.
    var textWidthPx by remember { mutableStateOf(0) }
    val onTextLayout = { layoutResult: TextLayoutResult ->
        textWidthPx = layoutResult.size.width
    }

    Column(
        modifier = Modifier
            .padding(
                vertical = 0.dp,
                horizontal = dimensionResource(SpacingRes.medium)
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        if (subtitle.isNotEmpty()) {
            Text(
                text = subtitle,
                color = AppTheme.colors.subtitleText,
                style = AppTheme.typography.subtitle
            )
        }

        if (text.isNotEmpty()) {
            HeightSpacer(16.dp)
            // The limit of five lines must match the threshold in textIsLarge, or the toggle would
            // appear for text that fits, or be missing for text that is cut off.
            Text(
                text = text,
                color = AppTheme.colors.bodyText,
                style = AppTheme.typography.body,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isCollapsed) 5 else Int.MAX_VALUE,
                onTextLayout = onTextLayout
            )
            if (textIsLarge(text, textWidthPx)) {
                HeightSpacer(10.dp)
                CollapsedTextButton(isCollapsed, onCollapsedTextButtonClicked)
            }
        }
    }
}

@Composable
private fun CollapsedTextButton(
    isCollapsed: Boolean,
    onCollapsedTextButtonClicked: (Boolean) -> Unit
) {
    // Both the label and the icon resource follow the current state. A click sends the opposite
    // state, so true becomes false to ask the caller to expand.
    val collapsedText = if (isCollapsed) stringResource(TextSizeRes.caption)
    else stringResource(TextSizeRes.body)
    val size = if (isCollapsed) SizeRes.compact else SizeRes.wide

    LinkButton(
        text = collapsedText,
        icon = size,
        doOnClick = {
            onCollapsedTextButtonClicked(!isCollapsed)
        }
    )
}

// True when the text, laid out at the given width, takes more than five lines; false while the width is unknown.
@Composable
fun textIsLarge(
    text: String,
    textWidthPx: Int
): Boolean {
    val textMeasurer = rememberTextMeasurer()
    val style = AppTheme.typography.body
    // Keyed on text and width, so measuring runs again only when either one changes. While the
    // width is 0 a layout is still computed, but the check below ignores it.
    val textLayoutResult = remember(text, textWidthPx) {
        textMeasurer.measure(
            text = text,
            style = style,
            constraints = Constraints(maxWidth = textWidthPx)
        )
    }
    return if (textWidthPx != 0)
        textLayoutResult.lineCount > 5
    else false
}
