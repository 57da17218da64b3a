package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** One option of a sheet's list (app.imagesource.ImageSourceDialogUi): its text, tapped through the modifier. */
@Composable
fun OptionText(modifier: Modifier, text: String) {
    Text(text = text, modifier = modifier, style = AppTheme.typography.bodyL, color = AppTheme.colors.primary)
}
