/*
 * Shows a raised card with a text label on the left and a round, tinted icon on the right. The
 * text comes from `getTextValue()` and the icon from `getImageValue()`. Colors and type styles
 * come from `AppTheme`.
 */
package app.mainpage.composition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.uikit.ComposeIconContainer
import app.uikit.ComposeTextContainer
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer

@Composable
fun EmptyCard(
    modifier: Modifier = Modifier,
    text: ComposeTextContainer,
    icon: ComposeIconContainer
) {
    // The caller's modifier is applied only to the outer `Card`; the inner `Row` uses its own
    // fixed padding.
    Card(
        modifier = modifier,
        elevation = 4.dp
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
            horizontalArrangement = Arrangement.Start
        ) {
            // `weight(1f)` gives the text all the width left after the 16dp spacer and the 36dp
            // icon, so long text wraps instead of pushing the icon out of the row.
            Text(
                text = text.getTextValue(),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                color = AppTheme.colors.textMain,
                style = AppTheme.typography.text
            )

            Spacer(modifier = Modifier.width(16.dp))

            // The modifier order matters: `clip` and then `background` fill a 36dp circle, and the
            // later 8dp `padding` leaves 20dp for the icon inside it.
            Icon(
                painter = icon.getImageValue(),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(AppTheme.colors.iconBg)
                    .padding(8.dp),
                tint = AppTheme.colors.iconMain
            )
        }
    }
}
