/*
 * Renders a section header row with a large title on the left. An accent-coloured action label
 * appears on the right only when onClick is supplied, and tapping it invokes onClick; a 16 dp gap
 * follows the row.
 */
package melsatix.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.ButtonStrings
import ui.theme2.AppTheme
import uikit.composition.HorizontalSpacer
import uikit.composition.WeightSpacer as HorizontalWeightSpacer
import uikit.composition.VerticalSpacer

@Composable
fun ButtonsHeader(@StringRes titleRes: Int,
                  onClick: (()-> Unit)?= null){
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
    ) {
        Text(
            modifier = Modifier,
            text = stringResource(titleRes),
            style = AppTheme.typography.titleLarge,
            color = AppTheme.colors.textPrimary,
        )
        HorizontalSpacer(8.dp)
        HorizontalWeightSpacer()
        if (onClick != null)
            // Only this label is centred vertically, while the title keeps the Row's default top
            // alignment; this matters because the two use different text styles.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable { onClick() },
                text = stringResource(ButtonStrings.ACTION),
                style = AppTheme.typography.labelLarge,
                color = AppTheme.colors.accent,
            )
    }
    // This spacer is emitted after the Row rather than inside it, so it becomes a sibling in
    // whatever layout calls ButtonsHeader.
    VerticalSpacer(16.dp)
}
