/*
 * Renders a centred empty-state screen with an illustration, a title and a description stacked
 * vertically. All three come from StatusIconRes resources and take their colours and type styles
 * from AppTheme.
 */
package operation_history.composition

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
import app.history.StatusIconRes
import uikit.composition.VerticalSpacer
import ui.theme2.AppTheme

@Composable
fun EmptyPlaceholder(paddingValues: PaddingValues) {
    // The caller's padding is applied first and the extra 20dp is added inside it, so a 16dp start
    // inset becomes 36dp in total. fillMaxSize gives Arrangement.Center the full height to centre
    // in.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so screen readers skip it. The
        // texts below carry the message.
        Image(
            painter = painterResource(StatusIconRes.emptyPlaceholder),
            contentDescription = null
        )
        VerticalSpacer(24.dp)
        // fillMaxWidth lets TextAlign.Center centre every wrapped line across the full width, not
        // only within the text's own bounds.
        Text(
            text = stringResource(StatusIconRes.emptyTitle),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleMedium
        )
        VerticalSpacer(12.dp)
        // onSurfaceVariant and bodyMedium set the description visually below the onSurface
        // titleMedium heading.
        Text(
            text = stringResource(StatusIconRes.emptyDescription),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyMedium
        )
    }
}
