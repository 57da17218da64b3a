package app.settings.lorratec

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Heights of the intercom settings' snackbar: the status variant holds the longer message. */
object SnackbarDimens {
    val noStatus: Dp = 56.dp
    val withStatus: Dp = 72.dp
}
