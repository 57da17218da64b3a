package feature.readiness.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.premium.R
import ui.theme2.AppTheme

/**
 * The keys section of the premium main page (app.premium.compositions.CydeRiaUi), written from its
 * call, which passes only the section's padding: it shows the section's title.
 */
@Composable
fun KeysPremiumSection(paddings: PaddingValues) {
    Text(
        text = stringResource(R.string.premium_keys_title),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.titleMedium,
        modifier = Modifier.padding(paddings),
    )
}
