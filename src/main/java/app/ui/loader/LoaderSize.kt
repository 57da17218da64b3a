package app.ui.loader

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spinner sizes with the stroke that goes with each.
 */
enum class LoaderSize(val size: Dp, val strokeWidth: Dp) {
    SMALL(16.dp, 2.dp),
    MEDIUM(24.dp, 2.dp),
    LARGE(48.dp, 3.dp),
}
