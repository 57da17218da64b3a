package uikit.composition

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import ui.theme2.AppTheme

/**
 * The bullet between two parts of a line (project • building), in the style of the text around it.
 */
@Composable
fun PointSeparator(style: TextStyle, modifier: Modifier = Modifier) {
    Text(text = " \u2022 ", modifier = modifier, color = AppTheme.colors.textSecondary, style = style)
}
