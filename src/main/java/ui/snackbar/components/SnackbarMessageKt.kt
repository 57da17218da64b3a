/*
 * Shows a snackbar message using the caller's modifier and the theme's message text style.
 */
package ui.snackbar.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme2.AppTheme

@Composable
fun SnackbarMessage(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        style = AppTheme.typography.messageText
    )
}
