/*
 * Draws a section title using the theme's primary text color and section-title style, and passes
 * the caller's modifier through.
 */
package app.report.gallery

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme2.AppTheme

@Composable
internal fun BlockTitle(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.getColors().textPrimary,
        style = AppTheme.getTypography().sectionTitle,
    )
}
