package app.ui.loader

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme

/**
 * A 48 dp spinner in the accent colour, shown while an attachment loads.
 */
@Composable
fun attachmentLoader() {
    CircularProgressIndicator(
        modifier = Modifier.size(48.dp),
        color = AppTheme.colors.accent,
        strokeWidth = 2.dp,
    )
}

/**
 * A spinner of the given size in the given colour (accent, medium by default).
 */
@Composable
fun loader(
    modifier: Modifier = Modifier,
    color: LoaderColor = LoaderColor.ACCENT,
    size: LoaderSize = LoaderSize.MEDIUM,
) {
    CircularProgressIndicator(
        modifier = modifier.size(size.size),
        color = color.resolveColor(),
        strokeWidth = size.strokeWidth,
    )
}
