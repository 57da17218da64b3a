/*
 * Shows an empty-state screen with an illustration, a headline and a secondary line of text,
 * stacked and centred both vertically and horizontally. The caller's padding is applied first, and
 * a fixed 20dp horizontal inset is added inside it.
 */
package promo.history.composition

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import resources.ResourceIds
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer

@Composable
internal fun EmptyPlaceholder(paddingValues: PaddingValues) {
    // fillMaxSize gives Arrangement.Center free height to centre the group in. Without it the
    // column would only wrap its children and sit at the top. The caller's padding and the extra
    // 20dp per side are added together.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(AppTheme.images.emptyState),
            contentDescription = null
        )
        HeightSpacer(24.dp)
        // fillMaxWidth together with TextAlign.Center centres each wrapped line of a long title,
        // not just the text block as a whole.
        Text(
            text = stringResource(ResourceIds.title),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline
        )
        HeightSpacer(12.dp)
        Text(
            text = stringResource(ResourceIds.subtitle),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
    }
}
