/*
 * Draws styled label text for inputs; each function wraps a Text around an AnnotatedString with
 * AppTheme color and typography.
 */
package ui.input

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme

/**
 * Only the caption adds spacing, 4dp above and below; the hint has none.
 */
@Composable
fun LabelCaption(
    label: AnnotatedString,
) =
    Text(
        label,
        modifier = Modifier.padding(vertical = 4.dp),
        color = AppTheme.getColors().textCaption(),
        style = AppTheme.getTypography().caption()
    )

@Composable
fun LabelHint(
    label: AnnotatedString,
) = Text(
    label,
    color = AppTheme.getColors().textSecondary(),
    style = AppTheme.getTypography().body()
)
