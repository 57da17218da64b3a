/*
 * Draws a centered empty-state block: a theme image, then a title and a subtitle, stacked in a
 * scrollable column over the theme background. Callers pass only the two string resource ids,
 * while the colors, typography and image all come from AppTheme.
 */
package selnerel

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import uikit.composition.VerticalSpacer

@Composable
fun EmptyPlaceholder(
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int
) {
    // The background is applied before the padding, so the 20dp padding area is filled too. The
    // vertical scroll lets the 280dp image and the two texts still be reached when the height
    // given is smaller than they need.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .padding(20.dp)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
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
            text = stringResource(titleRes),
            modifier = Modifier.padding(bottom = 12.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline,
            textAlign = TextAlign.Center,
        )

        // With the title's 12dp bottom padding, this spacer leaves a 24dp gap between title and
        // subtitle.
        VerticalSpacer(12.dp)

        // Its 12dp bottom padding plus the column's 20dp padding leaves 32dp below the subtitle.
        Text(
            text = stringResource(subtitleRes),
            modifier = Modifier.padding(bottom = 12.dp),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
        )
    }
}
