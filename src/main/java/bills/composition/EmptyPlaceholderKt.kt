/*
 * Draws a centered empty-state screen with a 280dp image above a title and a subtitle, each
 * filling the width with centered text. The single flag showTitle picks which pair of string
 * resources the two texts show, and the theme supplies the image, text styles and colors.
 */
package bills.composition

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import insets.bottomContentPadding
import bills.BalanceResIds
import ui.theme2.AppTheme
import uikit.composition.VerticalSpacer

@Composable
fun EmptyPlaceholder(showTitle: Boolean) {
    // Both choices depend on the same flag, so the title and subtitle always come from one
    // matching pair: true gives emptyTitle with emptySubtitle, and false gives the Alt pair.
    val titleRes = if (showTitle) BalanceResIds.emptyTitle else BalanceResIds.emptyTitleAlt
    val subtitleRes = if (showTitle) BalanceResIds.emptySubtitle else BalanceResIds.emptySubtitleAlt

    // The column fills all available space minus 20dp on every side and centers its children
    // vertically, so the group sits in the middle of the remaining area.
    Column(
        modifier = Modifier.fillMaxSize().padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(AppTheme.images.emptyPlaceholder),
            contentDescription = null,
            modifier = Modifier.size(280.dp)
        )
        VerticalSpacer(24.dp)

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(titleRes),
            style = AppTheme.typography.title,
            color = AppTheme.colors.titleText,
            textAlign = TextAlign.Center
        )
        VerticalSpacer(12.dp)
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(subtitleRes),
            style = AppTheme.typography.body,
            color = AppTheme.colors.secondaryText,
            textAlign = TextAlign.Center
        )

        // Leaves room for the content drawn over the bottom of the screen
        VerticalSpacer(24.dp + bottomContentPadding)
    }
}
