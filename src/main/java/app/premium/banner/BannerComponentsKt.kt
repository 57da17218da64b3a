/*
 * Compose building blocks for collapsed banners, styled from AppTheme. baseCollapsedBanner is a
 * slot layout: a title/subtitle column sits beside a trailing slot, and a bottom slot follows a
 * weighted spacer. The small pieces (balance, rotated icon, section text, status count) can be
 * passed into those slots by callers.
 */
package app.premium.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.network3.FormatUtils
import app.premise7.ContactLinks
import premium.Drawables
import java.math.BigDecimal
import ui.theme2.AppTheme
import uikit.composition.ColumnWeightSpacer
import uikit.composition.HeightSpacer
import uikit.composition.WidthSpacer

/**
 * Callers pass the modifier; contentPadding (12dp by default) is chained after it, so any
 * clickable or size set by the caller covers the padded area too.
 */
@Composable
internal fun baseCollapsedBanner(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(12.dp),
    titleField: @Composable () -> Unit,
    subtitleField: @Composable () -> Unit,
    bottomField: @Composable ColumnScope.() -> Unit,
    trailingField: @Composable () -> Unit,
) {
    Column(
        modifier = modifier.padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row {
            // Weight 1f gives this text column all the row width that trailingField does not use,
            // which keeps the trailing content at the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                titleField()
                // A fixed 4dp gap is kept even if subtitleField draws nothing.
                HeightSpacer(4.dp)
                subtitleField()
            }
            trailingField()
        }
        ColumnWeightSpacer(1.0f)
        bottomField()
    }
}

/**
 * The balance is shown as spaced decimal text from FormatUtils, followed by an optional 20dp
 * image.
 */
@Composable
internal fun bonusBalance(count: BigDecimal, icon: Int?) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = with(FormatUtils) { count.formatSpacedDecimal() },
            color = AppTheme.colors.balanceTextColor,
            style = AppTheme.typography.balanceTextStyle,
        )
        // The 4dp gap is added before the null check, so it stays after the text even when no icon
        // is drawn.
        WidthSpacer(4.dp)
        if (icon != null) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
        }
    }
}

@Composable
internal fun browseIcon() {
    // With a null contentDescription, accessibility services treat the icon as decorative.
    Icon(
        painter = painterResource(Drawables.browseIcon),
        contentDescription = null,
        modifier = Modifier.rotate(45f),
        tint = AppTheme.colors.iconTintColor,
    )
}

@Composable
internal fun sectionText(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.sectionTextColor,
        style = AppTheme.typography.sectionTextStyle,
    )
}

/**
 * The status text shows how many slots are filled, plus a total only when a limit is set.
 */
@Composable
internal fun status(maxPartnersLimit: Int, fillCount: Int, align: TextAlign) {
    // Example: fillCount 2 and maxPartnersLimit 3 give "2/5", because the denominator is fill plus
    // limit; with a limit of 0 the text is just "2".
    val total = if (maxPartnersLimit != 0) "$fillCount/${fillCount + maxPartnersLimit}" else fillCount.toString()

    Text(
        text = stringResource(ContactLinks.statusCount, total),
        color = AppTheme.colors.sectionTextColor,
        style = AppTheme.typography.statusTextStyle,
        textAlign = align,
    )
}
