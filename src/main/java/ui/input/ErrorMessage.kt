/*
 * Draws an error string as one full-width caption in the theme's error colour, so the start
 * alignment holds whatever the parent's alignment.
 */
package ui.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ui.theme2.AppTheme

@Composable
internal fun ErrorMessage(
    text: String
) {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        style = AppTheme.typography.caption,
        color = AppTheme.colors.error,
        textAlign = TextAlign.Start
    )
}
